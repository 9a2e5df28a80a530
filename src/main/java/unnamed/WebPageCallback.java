package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

/**
 * Page events of a web screen: a load error shows the failure tips (with their reload button);
 * a page start and a finished page reach the screen's hooks.
 */
public class WebPageCallback implements WebViewBridge.Listener {
    public final BaseWebViewActivity activity;

    public WebPageCallback(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(String url) {
        // A page that failed keeps its tips until the reload button is tapped.
        if (!activity.loadFailed && activity.failedTipsContainer != null) {
            activity.failedTipsContainer.setVisibility(View.GONE);
        }
        activity.loadFailed = false;
        activity.onPageFinished(url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        activity.loadFailed = true;
        if (activity.failedTipsContainer != null) {
            activity.failedTipsContainer.setVisibility(View.VISIBLE);
        }
    }

    /** The bridge reports a page start here, with the page's favicon (may be null). */
    @Override
    public void onReceivedIcon(String url, Bitmap icon) {
        activity.onPageStarted(url, icon);
    }
}
