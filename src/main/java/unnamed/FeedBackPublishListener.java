/*
 * Click handler that calls publish() on the feedback activity it was built with, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.feedback.FeedBackActivity;

public class FeedBackPublishListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackPublishListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View view) {
        activity.publish();
    }
}
