package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

/**
 * A tap on a usable coupon (row type 2) in the cat-food pay sheet chooses it: the prices are worked
 * out again and the sheet slides back to the payment page.
 */
public class CouponItemClickListener implements View.OnClickListener {
    public final MGPayCenterFragment.CouponAdapter owner;
    public final CouponInfo coupon;

    public CouponItemClickListener(MGPayCenterFragment.CouponAdapter owner, CouponInfo coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer && (Integer) v.getTag() == 2) {
            MGPayCenterFragment.CouponAdapter.setSelectedCouponId(owner, coupon.getId());
            MGPayCenterFragment.setSelectedCoupon(owner.fragment, coupon);
            MGPayCenterFragment.updatePriceDetails(owner.fragment);
            owner.notifyDataSetChanged();
            MGPayCenterFragment.slideIn(owner.fragment);
        }
    }
}
