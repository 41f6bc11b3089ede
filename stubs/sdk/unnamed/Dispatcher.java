// Stands in for a library's dispatcher that a runnable triggers later.
package unnamed;

public interface Dispatcher {
    void dispatch();
}
