/*
 * Click handler for the compensation help control: it opens the compensation URL from ServerUrls
 * in an in-app web view, then records the "event_compensation_help" tracking event.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class CompensationHelpClickListener implements View.OnClickListener {
    public final CompensationActivity activity;
    public CompensationHelpClickListener(CompensationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationUtil.getInstance().toWebView(this.activity, ServerUrls.getCompensateUrl());
        PageTracker.trackEvent("event_compensation_help");
    }
}
