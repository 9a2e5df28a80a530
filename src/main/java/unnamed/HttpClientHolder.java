/*
 * Builds one Apache DefaultHttpClient on first use and reuses it afterwards. getInstance assembles
 * the parameters, registers http on port 80 and https on port 443, and wraps them in a
 * ThreadSafeClientConnManager. If that setup throws, it falls back to a client built from the same
 * parameters without that manager. execute delegates to whichever client was built.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientHolder {

    public final DefaultHttpClient httpClient;
    /**
     * Set by the first getInstance call and returned unchanged on every later call.
     */
    public static HttpClientHolder instance;

    public HttpClientHolder(HttpParams params) {
        httpClient = new DefaultHttpClient(params);
    }

    public HttpClientHolder(ClientConnectionManager cm, HttpParams params) {
        httpClient = new DefaultHttpClient(cm, params);
    }

    public static HttpClientHolder getInstance() {
        // Only the first call runs the setup below, so the parameters stay fixed for the holder's
        // lifetime.
        if (instance == null) {
            final HttpParams params = new BasicHttpParams();

            // 设置http版本为http 1.1
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            // 启用过期连接检查
            HttpConnectionParams.setStaleCheckingEnabled(params, true);
            // 不使用 100-continue
            params.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            //设置最大连接数
            ConnManagerParams.setMaxTotalConnections(params, 50);
            // 每个路由的最大连接数:
            ConnPerRouteBean connPerRouteBean = new ConnPerRouteBean(30);
            // With 30 per route and 50 in total, two hosts can share the pool but neither gets
            // more than 30. Once all 50 are busy, a new request waits up to 1000 ms for a free
            // connection and then fails.
            ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRouteBean);
            // 设置获取连接的最大等待时间
            ConnManagerParams.setTimeout(params, 1000);
            // 设置连接超时时间
            HttpConnectionParams.setConnectionTimeout(params, 20000);
            // 设置读数据超时时间
            HttpConnectionParams.setSoTimeout(params, 30000);
            // 设置 socket 缓冲区大小
            HttpConnectionParams.setSocketBufferSize(params, 8 * 2048);


            HttpProtocolParams.setUseExpectContinue(params, false);
            // Redirects are followed automatically, authentication challenges are not handled, and
            // requests carry the user agent "msp".
            HttpClientParams.setRedirecting(params, true);
            HttpClientParams.setAuthenticating(params, false);
            HttpProtocolParams.setUserAgent(params, "msp");
            try {
                SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
                // The strict verifier requires the certificate name to match the requested host,
                // and a wildcard covers only one label.
                sslFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

                Scheme sch = new Scheme("https", sslFactory, 443);
                Scheme http = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
                SchemeRegistry registry = new SchemeRegistry();
                registry.register(sch);
                registry.register(http);

                ClientConnectionManager cm = new ThreadSafeClientConnManager(params, registry);

                instance = new HttpClientHolder(cm, params);
            } catch (Exception e) {
                // This fallback keeps every parameter but drops the scheme registry and
                // ThreadSafeClientConnManager built above.
                instance = new HttpClientHolder(params);
            }
        }
        return instance;
    }

    /**
     * Client exceptions, such as I/O failures and timeouts, reach the caller unchanged. The caller
     * must consume the response entity so the pooled connection is released.
     */
    public final HttpResponse execute(HttpUriRequest rr) throws Exception{
        return httpClient.execute(rr);
    }
}
