package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Gson object constructor that ignores the ConstructorConstructor it is given. Each construct()
 * call returns a new, empty ConcurrentHashMap.
 */
public class MapConstructor implements ObjectConstructor {
    public final ConstructorConstructor constructorConstructor;

    public MapConstructor(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
