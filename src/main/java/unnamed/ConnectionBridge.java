/*
 * Routes each internal HTTP operation to the object that implements it. Every method forwards its
 * arguments to a single method or field on its first argument and returns the result unchanged.
 * The bridge holds no state of its own.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public  class ConnectionBridge  extends InternalBridge {
    public ConnectionBridge() {
    }

    @Override
    public void addHeaderLine(Builder headers, String headerLine) {
        headers.addLine(headerLine);
    }

    @Override
    public void writeRequest(Connection connection, Exchange http) {
        connection.writeRequest(http);
    }

    @Override
    public HttpResponseCache getResponseBody(Response r) {
        return r.getResponseCache();
    }

    @Override
    public boolean isReusable(Connection pooled, Exchange http) {
        return pooled.isReusable(http);
    }

    @Override
    public Exchange newStream(Connection connection, Interceptor.Chain chain, ConnectionSpec tlsConfiguration) {
        return connection.newStream(chain, tlsConfiguration);
    }

    @Override
    public ListenerRegistry getPool(Connection connection) {
        // Returns the registry field held by the connection itself, not a value computed here.
        return connection.registry;
    }

    @Override
    public void applyTls(TlsConnector sslSocketFactory, SSLSocket socket, boolean isFallback) {
        // The fallback flag is passed through untouched. Choosing the TLS settings for a fallback
        // attempt is left to the connector.
        sslSocketFactory.apply(socket, isFallback);
    }

    @Override
    public HttpUrl2 parseUrl(String url) throws MalformedURLException, UnknownHostException {
        // Parsing failures surface as MalformedURLException or UnknownHostException rather than a
        // null result.
        return HttpUrl2.parse(url);
    }
}
