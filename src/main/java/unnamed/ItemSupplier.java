/*
 * Each create call builds a new EngineJob from the executors, listener and pool held by the given
 * EngineJobFactory, for a FactoryPools pool to hand out.
 */
package unnamed;

/**
 * Creates new {@link EngineJob} instances for the pool.
 */
public class ItemSupplier implements FactoryPools.Factory<EngineJob<?>> {
    public final Engine.EngineJobFactory source;

    public ItemSupplier(Engine.EngineJobFactory source) {
        this.source = source;
    }

    @Override
    public EngineJob<?> create() {
        return new EngineJob<>(source.diskCacheExecutor, source.sourceExecutor, source.sourceUnlimitedExecutor,
                source.animationExecutor, source.listener, source.pool);
    }
}
