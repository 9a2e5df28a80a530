/*
 * Runnable that loads a URL into a BridgeWebView when run, which lets the load be posted or
 * scheduled instead of done inline.
 */
package unnamed;

public class LoadUrlRunnable implements Runnable {
    public final BridgeWebView webView;

    public final String url;

    public LoadUrlRunnable(final BridgeWebView webView, final String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            Logger2.error(WebViewJsUtil.getTag(), "e = ", e);
        }
    }
}
