/*
 * Creates a MessageSchema for a given class, typed to match that class.
 */
package unnamed;

public interface InstanceFactory
{
	<T> MessageSchema<T> create(Class<T> cls);
}
