/*
 * Adapts the web SDK's WebChromeClient callbacks to a ChromeListener, unpacking the arguments into
 * plain values. When listener is null, each override does nothing, returns false or defers to
 * super. File-chooser callbacks are wrapped in FileChooserCallback or UploadValueCallback, which
 * also receive this delegate, before they are handed on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebChromeDelegate extends WebChromeClient {
    public final ChromeListener listener;

    public WebChromeDelegate(ChromeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (this.listener != null) {
            // The listener's return value decides whether the message counts as handled.
            return this.listener.onConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber(), consoleMessage.messageLevel().toString());
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (this.listener != null) {
            this.listener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        if (this.listener != null) {
            this.listener.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (this.listener != null) {
            // The listener's boolean is returned as is; super is used only when there is no
            // listener.
            return this.listener.onShowFileChooser(new FileChooserCallback(this, valueCallback));
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (this.listener != null) {
            this.listener.onReceivedIcon(bitmap);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        if (this.listener != null) {
            this.listener.onReceivedTouchIconUrl(url, precomposed);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (this.listener != null) {
            // Unlike onShowFileChooser, there is no super call when listener is null.
            this.listener.openFileChooser(new UploadValueCallback(this, uploadFile));
        }
    }
}
