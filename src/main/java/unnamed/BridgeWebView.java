package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;

/**
 * A web view behind the JS bridge: the system WebView (GeneralWebView) or X5 (WebViewController),
 * chosen by WebViewFactory from the page's webType.
 */
public interface BridgeWebView {

    void addJavascriptInterface(Object obj, String interfaceName);

    void loadUrl(String url);

    void loadCurrentUrl();

    void reload();

    void evaluateJavascript(String jsCode);

    String getUrl();

    boolean canGoBack();

    void goBack();

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void post(Runnable runnable);

    void setBackgroundColor(int color);

    void setVerticalScrollBarEnabled(boolean enabled);

    void setLayerType(int layerType, Paint paint);

    void setUseWideViewPort(boolean enabled);

    /** The page title, shown in the title bar. */
    void setLabel(String title);

    void setListener(WebViewBridge.Listener listener);

    void setChromeListener(ChromeListener listener);

    void setWebViewClient(WebViewBridge bridge);

    void setDownloadListener(DownloadListenerCompat listener);

    Activity getActivity();

    Context getContext();

    /** The web view itself (a system or an X5 WebView). */
    android.view.View getView();

    /** Starts loading the configured url. */
    default void startLoad() {
        loadCurrentUrl();
    }

    default void applyLayerType(int layerType, Paint paint) {
        setLayerType(layerType, paint);
    }

    /** Page events (finished, error, icon) go to the callback. */
    default void setWebCallback(WebViewBridge.Listener callback) {
        setListener(callback);
    }

    /** With false, the web view's left and right margins are removed. */
    default void setHorizontalMargin(boolean keep) {
        android.view.View view = getView();
        if (keep || view == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
            view.setLayoutParams(mlp);
        }
    }
}
