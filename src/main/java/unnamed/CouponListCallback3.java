/*
 * Response handler for the game coupon list. On success it stores the first parameter as the
 * fragment's coupon list and shows it. For a special code it shows an error toast. Both paths turn
 * refresh off.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.detail.GCouponListFragment;

import java.util.List;

public class CouponListCallback3 extends ResponseCallback {
    public final GCouponListFragment fragment;

    public CouponListCallback3(GCouponListFragment fragment, Fragment context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int code, String msg, Object... param) {
        UiUtils.toastError(fragment.getActivity(), code, msg);
        fragment.setRefreshEnable(false);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... param) {
        // This is an unchecked cast to a raw List, and an empty param array throws.
        fragment.couponList = (List) param[0];
        fragment.setDataListAndRefresh(fragment.couponList);
        fragment.setRefreshEnable(false);
    }
}
