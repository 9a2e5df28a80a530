package unnamed;

import android.app.Activity;

import com.fenrelor.syb.client.act.TimeLimitListFragment;

/**
 * Shows the background discount guide on the time-limited discount page while it is still due
 * (as PageLoadChecker does on the older MorePageActivity).
 */
public class GuideRunnable implements Runnable {
    public final TimeLimitListFragment fragment;

    public GuideRunnable(TimeLimitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Activity activity = fragment.getActivity();
            // Any unmet condition marks the guide as shown, so it is not offered again. A failed
            // show leaves the flag unset, so a later run can retry.
            if (!fragment.guideShown && activity != null && !activity.isFinishing() && CouponTimeStore.shouldShowBgGuide()) {
                if (new GuideHelper(activity).showBgDiscountGuide()) {
                    fragment.guideShown = true;
                }
            } else {
                fragment.guideShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
