/*
 * Contract for a registry whose RegistryObserver instances can be listed, added, removed and
 * notified one at a time.
 */
package unnamed;

import java.util.List;

public interface ObserverRegistry {
    List<RegistryObserver> getObservers();

    void addObserver(RegistryObserver observer);

    void removeObserver(RegistryObserver observer);

    void notifyObserver(RegistryObserver observer);
}
