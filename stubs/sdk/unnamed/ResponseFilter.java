// Stands in for an ad SDK's ad response filter.
package unnamed;

public interface ResponseFilter {
    boolean accept(AdResponse response);
}
