// Stands in for Glide's package-private poolable key.
package unnamed;

public interface Poolable {
    void offer();
}
