package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;

/**
 * Back icon of a web page screen: the screen's own handling runs first (e.g. going back in the
 * page history), then the activity goes back.
 */
public class WebNavBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebNavBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickNavBack();
        if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
            activity.onBackPressed();
        }
    }
}
