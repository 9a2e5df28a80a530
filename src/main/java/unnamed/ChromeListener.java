package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The chrome events of a web view (system or X5), without the web view argument.
 */
public interface ChromeListener {

    boolean onConsoleMessage(String message, String sourceId, int lineNumber, String level);

    void onProgressChanged(int newProgress);

    void onReceivedIcon(Bitmap icon);

    void onReceivedTitle(String title);

    void onReceivedTouchIconUrl(String url, boolean precomposed);

    /** Lollipop and later file chooser; true when the callback will be answered. */
    boolean onShowFileChooser(ValueCallback2<Uri[]> filePathCallback);

    /** The file chooser of older web views. */
    void openFileChooser(ValueCallback2<Uri[]> filePathCallback);
}
