/*
 * Holds a component factory and container and hands both to LazyProvider.create on every get()
 * call, returning its result; the constructor and create() only store them.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final ComponentFactory factory;
    public final ComponentContainer container;

    public ComponentProvider(ComponentFactory factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    @Override
    public final Object get() {
        return LazyProvider.create(factory, container);
    }

    /**
     * Static shortcut for the constructor; the arguments are stored without checks.
     */
    public static Provider create(ComponentFactory factory, ComponentContainer container) {
        return new ComponentProvider(factory, container);
    }
}
