/*
 * Adapts WebView chrome callbacks onto a ChromeListener, unpacking framework objects into plain
 * values before forwarding them. With a null listener, each callback falls back to the
 * WebChromeClient default or does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BridgeWebChromeClient extends WebChromeClient {
    /**
     * May be null; every override checks it before use.
     */
    public final ChromeListener listener;

    public BridgeWebChromeClient(ChromeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The message is split into text, source id, line number and level name. The listener's
        // boolean tells the WebView whether the message was handled, and false without a listener
        // keeps default handling.
        if (listener != null) {
            return listener.onConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.messageLevel().toString());
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress and title call super before forwarding, while the icon and touch-icon callbacks
        // skip super.
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (listener != null) {
            listener.onReceivedIcon(icon);
        }
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onReceivedTitle(title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (listener != null) {
            listener.onReceivedTouchIconUrl(url, precomposed);
        }
    }

    /**
     * fileChooserParams is not forwarded; the listener gets only a FileChooserCallback that wraps
     * filePathCallback and this client. By the WebChromeClient contract, returning true means the
     * callback must later be invoked.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (listener != null) {
            return listener.onShowFileChooser(new FileChooserCallback(this, filePathCallback));
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }


}
