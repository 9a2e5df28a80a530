package unnamed;

import java.io.IOException;

/**
 * Intercepts a request reached through Chain, returning a CachedResponse or throwing IOException.
 */
public interface RequestInterceptor {
    CachedResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest3 request();
    }
}
