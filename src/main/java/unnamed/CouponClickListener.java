/*
 * Clears the coupon choice when clicked. It resets the adapter's selected coupon id to an empty
 * string and the fragment's selected coupon to null, then runs the fragment's slideIn and
 * updatePriceDetails and redraws the coupon list.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.CouponInfo;

public class CouponClickListener implements View.OnClickListener {
  public final MGPayCenterFragment.CouponAdapter adapter;

  public CouponClickListener(MGPayCenterFragment.CouponAdapter adapter) {
    this.adapter = adapter;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    MGPayCenterFragment.CouponAdapter.setSelectedCouponId(adapter, "");
    // adapter.fragment is cast three times, so the adapter must belong to an MGPayCenterFragment.
    MGPayCenterFragment.setSelectedCoupon((MGPayCenterFragment) adapter.fragment, (CouponInfo) null);
    MGPayCenterFragment.slideIn((MGPayCenterFragment) adapter.fragment);
    MGPayCenterFragment.updatePriceDetails((MGPayCenterFragment) adapter.fragment);
    adapter.notifyDataSetChanged();
  }
}
