/*
 * UnsafeAllocator that builds instances by invoking a stored reflective Method on a stored
 * receiver with the requested class. The class is first passed to UnsafeAllocator.a, and the
 * Method's result is cast unchecked to T.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends UnsafeAllocator {
    public final Method factoryMethod;
    public final Object reflectionSource;

    public ReflectiveUnsafeAllocator(Method factoryMethod2, Object reflectionSource2) {
        this.factoryMethod = factoryMethod2;
        this.reflectionSource = reflectionSource2;
    }

    @Override // com.google.gson.internal.UnsafeAllocator
    public <T> T newInstance(Class<T> type) throws Exception {
        UnsafeAllocator.a(type);
        return (T) this.factoryMethod.invoke(this.reflectionSource, type);
    }
}
