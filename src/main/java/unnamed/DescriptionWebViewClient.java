package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of a picture task's description (as GameTaskWebViewClient for the task detail
 * screen): links open in the same view; certificate errors pass only on a debug service.
 */
public class DescriptionWebViewClient extends WebViewClient {
    public final GameTaskDetailAdapter adapter;

    public DescriptionWebViewClient(GameTaskDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ServiceLocator.getService(NetworkStatus.class).isDebugService()) {
            handler.proceed();
        } else {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
