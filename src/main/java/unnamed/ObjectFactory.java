/*
 * Pool factory that creates a fresh PooledObject whenever the pool asks for one.
 */
package unnamed;

public class ObjectFactory implements FactoryPools.Factory<PooledObject<?>> {
    @Override
    public PooledObject<?> create() {
        return new PooledObject<>();
    }

}
