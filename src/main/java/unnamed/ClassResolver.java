/*
 * Contract for asking whether a class has a binding and fetching it.
 */
package unnamed;

public interface ClassResolver {

    boolean hasBinding(Class<?> clazz);

    ClassBinding getBinding(Class<?> clazz);

}
