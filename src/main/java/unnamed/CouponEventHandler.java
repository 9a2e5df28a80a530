/*
 * Takes the unused-coupon count from the coupon event, rewrites the first tab title of
 * CouponListActivity, then asks the tab layout to redraw.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.manager.event.ICouponEvent;

/**
 * Shows the count of unused coupons on the first tab, e.g. "未使用(3)".
 */
public class CouponEventHandler implements ICouponEvent {
    public final CouponListActivity activity;

    public CouponEventHandler(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnusedAmount(int num) {
        // Without an adapter or titles there is no first tab, and set(0) would fail on an empty
        // list.
        if (activity.pagerAdapter == null || activity.pagerAdapter.titles.isEmpty()) {
            return;
        }
        // A count of 0 or below shows the bare title with no brackets.
        String title = activity.getString(R.string.coupon_status_un_use) + (num > 0 ? "(" + num + ")" : "");
        activity.pagerAdapter.titles.set(0, title);
        if (activity.tabLayout != null) {
            activity.tabLayout.notifyDataSetChanged();
        }
    }
}
