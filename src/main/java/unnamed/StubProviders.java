/*
 * Accessors for a resource cache, Boolean supplier and lifecycle hook; each throws
 * NullPointerException.
 */
package unnamed;

public class StubProviders {

    public MemoryCache<CachedResource> getResourceCache() {
        throw null;
    }


    public Supplier2<Boolean> getBooleanProvider() {
        throw null;
    }


    public LifecycleHook getLifecycleHook() {
        throw null;
    }
}
