/*
 * Shows the background discount guide on the page at most once, setting the activity's guideShown
 * flag when it displays or is no longer due.
 */
package unnamed;

import com.fenrelor.syb.client.comm.MorePageActivity;

/**
 * Shows the background discount guide on the page while it is still due.
 */
public class PageLoadChecker implements  Runnable {

   public PageLoadChecker(MorePageActivity act){
        activity = act;
    }

    @Override
    public void run() {
        try {
            if (!activity.guideShown && !activity.isFinishing() && CouponTimeStore.shouldShowBgGuide()) {
                GuideHelper g = new GuideHelper(activity);
                if (g.showBgDiscountGuide()) {
                    activity.guideShown = true;
                }
            } else {
                // A finishing activity or a guide not due also counts as shown, so later runs stop
                // checking.
                activity.guideShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final MorePageActivity activity;
}
