/*
 * Contract for an HTTP response cache: lookup and removal by request, storing a response through a
 * returned CacheWriter, merging a cached entry with a network one, and recording hit statistics.
 */
package unnamed;

import java.io.IOException;

/**
 * Caching for http responses.
 */
public interface HttpResponseCache {


    void update(CachedResponse cached, CachedResponse network) throws IOException;

    CachedResponse get(HttpRequest3 request) throws IOException;

    CacheWriter put(CachedResponse response) throws IOException;

    void remove(HttpRequest3 request) throws IOException;

    void trackConditionalCacheHit();

    void trackResponse(CacheStats stats);
}
