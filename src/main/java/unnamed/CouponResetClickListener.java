/*
 * Clears the coupon choice on the pay center. It empties the adapter's selected id, nulls the
 * fragment's selected coupon, runs the slide-in and the price update, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

public class CouponResetClickListener implements View.OnClickListener {

    public final PayCenterFragment.CouponAdapter adapter;

    public CouponResetClickListener(PayCenterFragment.CouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PayCenterFragment.CouponAdapter.setSelectedCouponId(adapter, "");
        PayCenterFragment.setSelectedCoupon(adapter.fragment, (CouponInfo) null);
        PayCenterFragment.doSlideIn(adapter.fragment);
        PayCenterFragment.doUpdatePrices(adapter.fragment);
        // The list is redrawn last, so rows render after the selection is already cleared.
        adapter.notifyDataSetChanged();
    }
}
