/*
 * Glide pool factory that builds a fresh LoadJob whenever the pool has none to reuse. Each job
 * gets the six values a through f held by the wrapped Engine.b.
 */
package unnamed;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.util.pool.FactoryPools;

public class EngineJobFactory implements FactoryPools.Factory<LoadJob<?>>
{
    public final Engine.b builder;
    
    public EngineJobFactory(final Engine.b builder) {
        this.builder = builder;
    }
    
    @Override
    public LoadJob<?> create() {
        return new LoadJob<>(this.builder.a, this.builder.b, this.builder.c, this.builder.d, this.builder.e, this.builder.f);
    }
}
