/*
 * Deferred task that, when run while the guide is unshown, the fragment is attached and the coupon
 * time store is ready, switches the home screen to tab index 3 and shows a cover guide.
 */
package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.trade.TradeFragment;

public class TradeTabSwitchTask implements Runnable {

    private final TradeFragment fragment;

    public TradeTabSwitchTask(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Both branches set the flag, so once it is set later runs skip the guide. The host
            // must be a HomeActivity or the cast throws, and the catch below only prints that
            // error.
            if (!fragment.guideShown && fragment.getActivity() != null && CouponTimeStore.isReady()) {
                HomeActivity homeActivity = (HomeActivity) fragment.getActivity();
                homeActivity.setCurrentItem(3);
                fragment.guideShown = true;
                GuideHelper guideHelper = new GuideHelper(fragment.getActivity());
                guideHelper.showCoverGuide();
            } else {
                fragment.guideShown = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
