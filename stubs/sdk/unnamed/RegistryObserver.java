// Stands in for a library's registry observer.
package unnamed;

public interface RegistryObserver {
}
