/*
 * Handles the coupon list reply for a BGCouponListFragment. Success stores the first result as the
 * fragment's coupon list and displays it, and a special reply shows an error toast; both then
 * disable refresh on the fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.detail.BGCouponListFragment;

import java.util.List;

public class CouponListCallback extends ResponseCallback {

    public final BGCouponListFragment fragment;

    public CouponListCallback(BGCouponListFragment fragment, Fragment frag) {
        super(frag);
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        UiUtils.toastError(fragment.getActivity(), code, msg);
        fragment.setRefreshEnable(false);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        // objects[0] must be a List; the same instance is kept in couponList and handed to the
        // displayed data.
        fragment.couponList = (List) objects[0];
        fragment.setDataListAndRefresh(fragment.couponList);
        fragment.setRefreshEnable(false);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
