/*
 * Adapts web view client events to a WebViewBridge: resource, start, finish and error events are
 * forwarded to bridge methods, URL overrides are decided by the bridge, and SSL errors are handled
 * here without the bridge.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewCallbackClient extends WebViewClient {

    public WebViewBridge callback;

    public WebViewCallbackClient(WebViewBridge c){
        callback = c;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // Each resource load is reported as the bridge's onPageStarted with the resource URL, so
        // it may fire many times per page.
        callback.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        callback.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Page start forwards the URL and favicon bitmap to the bridge's onReceivedIcon; the
        // bitmap may be null.
        callback.onReceivedIcon(url, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int code, String desc, String url) {
        callback.onReceivedError(code, desc, url);
    }

    /** 证书错误只在调试服务下放行 */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (ServiceLocator.get(NetworkStatus.class).isDebugService()) {
            sslErrorHandler.proceed();
        } else {
            sslErrorHandler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Both interception overrides defer to the default, which lets the request load normally.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    // 返回true表示由回调自行处理该链接
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return callback.handleUrl(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }
}
