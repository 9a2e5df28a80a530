/*
 * Keep-alive strategy for the HTTP client. It ignores both the response and the context and
 * returns a constant duration.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

/**
 * 固定的连接保持策略，保持时长为180s。
 */

public final class FixedKeepAliveStrategy implements ConnectionKeepAliveStrategy {

    public final HttpClientConfig client;

    public FixedKeepAliveStrategy(HttpClientConfig client) {
        this.client = client;
    }

    @Override // org.apache.http.conn.ConnectionKeepAliveStrategy
    public final long getKeepAliveDuration(HttpResponse httpResponse, HttpContext httpContext) {
        // 180000 ms is 180 s. The value does not depend on any Keep-Alive header the server sends.
        return 180000L;
    }
}
