/*
 * Provider that calls the wrapped component factory at most once, on the first get, caches the
 * result and returns it for every later call from any thread.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

public final class LazyProvider<T> implements Provider<T> {
    /**
     * Sentinel distinct from any real value, so a factory that returns null is still cached rather
     * than run again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider<T> provider;

    public LazyProvider(ComponentFactory<T> componentFactory, ComponentContainer componentContainer) {
        this.instance = UNINITIALIZED;
        this.provider = ComponentProvider.create(componentFactory, componentContainer);
    }

    public static Object create(ComponentFactory componentFactory, ComponentContainer componentContainer) {
        return componentFactory.create(componentContainer);
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.provider.get();
                    this.instance = obj;
                    // Dropping the provider after caching lets the factory and container be
                    // garbage collected.
                    this.provider = null;
                }
            }
        }
        return (T) obj;
    }
}
