/*
 * Joins a BridgeWebView to one JsBridge and forwards page events to an optional Listener.
 * handleUrl sends chat-scheme URLs to an external launcher and routes "tzsy" URLs inside the app,
 * keeping a routed URL in pendingUrl. onResume later passes it to the page's onRestart function
 * and clears it. Load errors are retried with a fallback URL from an ErrorUrlProvider up to three
 * times, after which they reach the listener. Builder sets these parts on a bridge created up
 * front.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.fenrelor.syb.util.NavigationUtil;

import java.util.Locale;

public class WebViewBridge implements MarkerInterface {

    public static final String TAG = "Hba";
    public BridgeWebView webView;
    public JsBridge jsBridge;
    public Listener listener;
    public ErrorUrlProvider errorUrlProvider;
    /**
     * Only ever incremented, so the limit of three fallback loads holds for the bridge's whole
     * life, not per page.
     */
    public int retryCount = 0;
    /**
     * An empty string means nothing is waiting to be passed to onRestart.
     */
    public String pendingUrl;

    public WebViewBridge(BridgeWebView webView) {
        this.webView = webView;
        pendingUrl = "";
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
    }

    /**
     * Returns true when the URL was handled here and the web view should not load it. The URL is
     * percent-decoded first, so the prefix checks also match encoded forms.
     */
    public boolean handleUrl(String url) {
        String data = Uri.decode(url);
        Logger2.debug(TAG, "data = " + data);
        if (data.startsWith("mqqapi://") || data.startsWith("mqqwpa://")) {
            ExternalUrlLauncher.launch(webView.getContext(), data);
            return true;
        }
        if (data.startsWith("tzsy")) {
            if (NavigationUriRouter.navigate(webView.getContext(), data, NavigationUtil.getInstance())) {
                // Kept only when the router accepted the URL, so a rejected "tzsy" URL returns
                // false and is not replayed on resume.
                pendingUrl = data;
                return true;
            }
        }
        return false;
    }

    public void addJsBridge(ImagePickerDelegate simpleHBBaseDelegate) {
        // The JsBridge is created and registered only once; later calls just replace its delegate.
        // It goes under two names, so scripts using either name reach the same object.
        if (jsBridge == null) {
            jsBridge = new JsBridge(webView);
            Logger2.debug(TAG, "load tz js interface ,name=%s", new Object[]{"TTJSBridge"});
            webView.addJavascriptInterface(jsBridge, "TTJSBridge");
            webView.addJavascriptInterface(jsBridge, "RSDKJSBridge");
        }
        jsBridge.setDelegate(simpleHBBaseDelegate);
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
        Logger2.info(TAG, "onPageFinished " + url);
        if (jsBridge != null) {
            webView.addJavascriptInterface(jsBridge, "TTJSBridge");
            webView.addJavascriptInterface(jsBridge, "RSDKJSBridge");
        }
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    public void onReceivedIcon(String url, Bitmap icon) {
        if (listener != null) {
            listener.onReceivedIcon(url, icon);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onResume() {
        if (webView != null) {
            // Clearing after the call makes onRestart run once for each routed URL.
            if (pendingUrl != null && !pendingUrl.isEmpty()) {
                // Escaped so that a quote or backslash in the URL cannot end the single-quoted
                // argument early.
                WebViewJsUtil.evaluateJavaScript(webView, String.format(Locale.getDefault(), "javascript:onRestart('%s');", escapeJsString(pendingUrl)));
                pendingUrl = "";
            }
        }
    }

    public void onPause() {
        if (jsBridge != null) {
            jsBridge.onPause();
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public void setErrorUrlProvider(ErrorUrlProvider errorUrlProvider) {
        this.errorUrlProvider = errorUrlProvider;
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Logger2.error(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description);

        // Without a provider, or when it returns null or an empty string, the error goes straight
        // to the listener and the retry count is not touched.
        String fallbackUrl = errorUrlProvider != null ? errorUrlProvider.getFallbackUrl(errorCode) : "";
        if (TextUtils.isEmpty(fallbackUrl)) {
            if (listener != null) {
                listener.onReceivedError(errorCode, description, failingUrl);
            }
            return;
        }

        // Compares the value from before the increment, so the fallback is loaded on counts 0, 1
        // and 2; the fourth error with a fallback goes to the listener.
        if (retryCount++ < 3) {
            Logger2.warn(TAG, "Error host lookup or no response, using fail back url retry.");
            webView.loadUrl(fallbackUrl);
        } else {
            Logger2.info(TAG, "fail back retry reach max count.");
            if (listener != null) {
                listener.onReceivedError(errorCode, description, failingUrl);
            }
        }
    }

    public interface Listener {
        void onPageFinished(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onReceivedIcon(String url, Bitmap icon);
    }

    public interface ErrorUrlProvider {
        String getFallbackUrl(int errorCode);
    }

    /**
     * Each with method applies its setting to the bridge at once, and build returns that same
     * instance every time.
     */
    public static class Builder {

        public WebViewBridge bridge;

        public Builder(BridgeWebView webView) {
            bridge = new WebViewBridge(webView);
        }

        public Builder withJsBridge(ImagePickerDelegate simpleHBBaseDelegate) {
            bridge.addJsBridge(simpleHBBaseDelegate);
            return this;
        }

        public Builder withErrorUrlProvider(ErrorUrlProvider errorUrlProvider) {
            bridge.setErrorUrlProvider(errorUrlProvider);
            return this;
        }

        public Builder withListener(Listener listener) {
            bridge.setListener(listener);
            return this;
        }

        public WebViewBridge build() {
            return bridge;
        }

    }
}
