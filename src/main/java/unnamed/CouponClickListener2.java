/*
 * Handles a tap on one coupon in the pay center's coupon list. It stores the coupon as selected,
 * recomputes prices, redraws the list and slides the panel in.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

public class CouponClickListener2 implements View.OnClickListener {
    public final PayCenterFragment.CouponAdapter owner;
    public final CouponInfo coupon;

    public CouponClickListener2(PayCenterFragment.CouponAdapter owner, CouponInfo coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        // Only a view tagged 2 selects the coupon; other tags do nothing. A null tag or a
        // non-Integer tag throws here.
        if ((Integer) v.getTag() == 2) {
            PayCenterFragment.CouponAdapter.setSelectedCouponId(owner, coupon.getId());
            PayCenterFragment.setSelectedCoupon(owner.fragment, coupon);
            PayCenterFragment.doUpdatePrices(owner.fragment);
            owner.notifyDataSetChanged();
            PayCenterFragment.doSlideIn(owner.fragment);
        }
    }
}
