// Stands in for the support transition library's ghost view.
package unnamed;

public interface TransitionImpl {
}
