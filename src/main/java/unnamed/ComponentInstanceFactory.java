/*
 * Component factory that wraps one ready-made object and hands back that same object from every
 * create call, ignoring the container it is given; forInstance is only a shorthand for the
 * constructor.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentInstanceFactory implements ComponentFactory {
    public final Object instance;

    public ComponentInstanceFactory(Object object) {
        this.instance = object;
    }

    public static ComponentFactory forInstance(Object object) {
        return new ComponentInstanceFactory(object);
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object instance = this.instance;
        Component.b(instance);
        return instance;
    }
}
