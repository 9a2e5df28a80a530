/*
 * Click handler for the coupon-centre entrance. It records a tracking event, then opens the coupon
 * activity list using the host adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public final class CouponEntranceClickListener implements View.OnClickListener {


    public final void onClick(View v) {
        PageTracker.track("act_entrance_coupon_center");
        NavigationUtil.getInstance().toCouponActList(host.getContext());
    }

    public CouponEntranceClickListener(BannerAdapter host, BaseViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }

    public final BannerAdapter host;
    public final BaseViewHolder holder;

}
