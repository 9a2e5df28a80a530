/*
 * Extends the default redirect check so that 301 and 302 replies are followed even when the parent
 * handler declines them.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public final class LimitedRedirectHandler extends DefaultRedirectHandler {

    public final HttpRequestClient client;
    /**
     * Counts every check made through this instance; nothing here resets it, so the limit covers
     * all requests this handler serves.
     */
    public int redirectCount;

    public LimitedRedirectHandler(HttpRequestClient socialClient) {
        this.client = socialClient;
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        // Also follow 301/302 responses the default handler rejects, for fewer than five checks
        redirectCount++;
        boolean flag = super.isRedirectRequested(response, context);
        if (!flag && redirectCount < 5) {
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 301 || statusCode == 302) {
                return true;
            }
        }
        return flag;
    }
}
