/*
 * Fakes page-load progress on a web activity's progress bar: each run adds a random step and,
 * while the total stays at or below 95, posts the activity's delayedRunnable again after 500 ms.
 */
package unnamed;

import android.widget.ProgressBar;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

import java.util.Random;

public class WebProgressRunnable implements Runnable {
    public final BaseWebViewActivity activity;

    public WebProgressRunnable(BaseWebViewActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            int current = progressBar.getProgress();
            if (activity.random == null) {
                activity.random = new Random();
            }
            // nextInt(10) gives 0 to 9, so each step adds 3 to 12. For example, 90 plus 8 is 98,
            // which is clamped to 95, and no further post is made.
            int x = 3 + activity.random.nextInt(10);
            int increase = current + x;
            // progress stops at 95 until loading really finishes
            if (increase > 95) {
                increase = 95;
            } else {
                activity.handler.postDelayed(activity.delayedRunnable, 500);
            }
            activity.progressBar.setProgress(increase);
        }
    }
}
