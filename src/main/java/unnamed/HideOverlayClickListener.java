/*
 * Retry click handler for a web view activity: it hides the failure tips view and reloads the
 * page.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

public class HideOverlayClickListener implements View.OnClickListener {
    public final BaseWebViewActivity activity;

    public HideOverlayClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View failedTipsContainer = this.activity.failedTipsContainer;
        // The tips view may be null; the reload happens either way.
        if (failedTipsContainer != null) {
            failedTipsContainer.setVisibility(View.GONE);
        }
        this.activity.webView.reload();
    }
}
