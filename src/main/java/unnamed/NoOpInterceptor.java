/*
 * intercept returns null for every route and cached response.
 */
package unnamed;

/**
 * 空拦截器,默认实现
 */
public class NoOpInterceptor implements InterceptorFactory {
    @Override
    public CacheRequestInfo intercept(ProxyRoute route, CachedResponse cachedResponse) {
        return null;
    }
}
