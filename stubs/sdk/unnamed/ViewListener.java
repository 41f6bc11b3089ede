// Stands in for the support library's base view listener.
package unnamed;

public interface ViewListener {
}
