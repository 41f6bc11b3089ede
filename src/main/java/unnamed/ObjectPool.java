/*
 * Generic pool contract: acquire an instance, release one back, or fill the pool from an array.
 */
package unnamed;

public interface ObjectPool<T>
{
    T acquire();
    
    boolean release(T instance);
    
    void fill(T[] items, int count);
}
