package unnamed;

import android.graphics.Bitmap;

import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;

/**
 * Page events of a web announcement: a page that fails to load closes the announcement, since an
 * empty dialog would only block the screen.
 */
public class AnnouncementWebCallback implements WebViewBridge.Listener {
    public final H5AnnouncementDialog dialog;
    public final BridgeWebView webView;

    public AnnouncementWebCallback(H5AnnouncementDialog dialog, BridgeWebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(String url) {
        Logger2.info("H5AnnouncementDialog", "announcement loaded: " + url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Logger2.error("H5AnnouncementDialog", "announcement failed (" + errorCode + " " + description + "): " + failingUrl);
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onReceivedIcon(String url, Bitmap icon) {
    }
}
