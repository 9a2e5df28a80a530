package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A ChromeListener that ignores every event; subclasses override what they need. The newer file
 * chooser goes through openFileChooser.
 */
public abstract class ChromeClientBase implements ChromeListener {

    @Override
    public boolean onConsoleMessage(String message, String sourceId, int lineNumber, String level) {
        return false;
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onReceivedIcon(Bitmap icon) {
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onReceivedTouchIconUrl(String url, boolean precomposed) {
    }

    @Override
    public boolean onShowFileChooser(ValueCallback2<Uri[]> filePathCallback) {
        openFileChooser(filePathCallback);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback2<Uri[]> filePathCallback) {
    }
}
