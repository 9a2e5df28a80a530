/*
 * Keeps link navigation on the game-task detail page inside the same WebView: each URL it is asked
 * about is loaded directly into that view.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public class GameTaskWebViewClient extends WebViewClient {

    public final GameTaskDetailActivity activity;

    public GameTaskWebViewClient(GameTaskDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        boolean isDeveloperMode = ServiceLocator.getService(NetworkStatus.class).isDebugService();
        if (isDeveloperMode) {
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
