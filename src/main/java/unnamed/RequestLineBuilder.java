package unnamed;

import java.net.Proxy;

/**
 * Builder for the HTTP/1.1 request line.
 *
 * <p>Request line format: {@code method SP (origin-form / absolute-form) SP HTTP-version}</p>
 *
 * <ul>
 *   <li>Absolute-form (full URI): non-HTTPS request through an HTTP proxy</li>
 *   <li>Origin-form (path + optional query): everything else</li>
 * </ul>
 */
public final class RequestLineBuilder {

    /**
     * Build the request line from the request and the proxy type.
     *
     * @param requestInfo request information (method, URL, HTTPS status)
     * @param proxyType   proxy type
     * @return HTTP/1.1 request line string
     */
    public static String buildRequestLine(HttpRequest3 requestInfo, Proxy.Type proxyType) {
        // Produces "method SP target SP HTTP/1.1", for example "GET /a?b=1 HTTP/1.1".
        StringBuilder sb = new StringBuilder();
        sb.append(requestInfo.method());
        sb.append(' ');
        // Absolute-form sends the whole URL as the target; every other case uses path plus query.
        if (shouldUseAbsoluteUri(requestInfo, proxyType)) {
            sb.append(requestInfo.url());
        } else {
            sb.append(buildPathWithQuery(requestInfo.url()));
        }
        sb.append(" HTTP/1.1");
        return sb.toString();
    }

    /**
     * Determine whether to use the absolute-form request line.
     *
     * <p>Absolute-form is used when the request is not HTTPS and goes through an HTTP proxy.</p>
     *
     * @param requestInfo request information (method, URL, HTTPS status)
     * @param proxyType   proxy type
     * @return true if absolute-form should be used, false for origin-form
     */
    public static boolean shouldUseAbsoluteUri(HttpRequest3 requestInfo, Proxy.Type proxyType) {
        // Absolute-form requires both a non-HTTPS request and an HTTP proxy. HTTPS, SOCKS and
        // direct requests all use origin-form.
        return !requestInfo.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    /**
     * Build origin-form path: path + optional "?" + query.
     *
     * @param url HTTP URL
     * @return origin-form path with query string
     */
    public static String buildPathWithQuery(HttpUrl2 url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // A null query adds no '?'. A non-null empty query still leaves a trailing '?'.
        if (query != null) {
            return path + "?" + query;
        }
        return path;
    }
}
