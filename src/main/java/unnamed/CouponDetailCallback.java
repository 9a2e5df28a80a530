/*
 * Handles the coupon detail response: it hides the loading indicator, then either shows an error
 * toast or passes the returned CouponActInfo to the fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.model.CouponActInfo;

/*
 *券详情请求的回调
 */
public class CouponDetailCallback extends ResponseCallback {
    public final CouponDetailFragment fragment;
    public CouponDetailCallback(CouponDetailFragment fragment, Fragment source){
        super(source);
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int code, String message, Object... obj) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), code, message);
    }

    @Override
    public void onSuccess(int code, String message, Object... obj) {
        UiUtils.dismissLoading();
        // The first extra argument must be a CouponActInfo; an empty array or another type throws.
        CouponActInfo res = (CouponActInfo) obj[0];
        this.fragment.updateData(res);
    }

    @Override
    public boolean hasSpecialCase(int statusCode) {
        return true;
    }
}
