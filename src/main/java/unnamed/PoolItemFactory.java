package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * A {@link FactoryPools.Factory} that creates {@link PoolItem}s.
 */
public class PoolItemFactory implements FactoryPools.Factory<PoolItem<?>> {
    /**
     * Each call returns a fresh, empty item; the pool decides when to call it.
     */
    @Override
    public PoolItem<?> create() {
        return new PoolItem<>();
    }
}
