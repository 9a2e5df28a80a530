/*
 * Handles the reply to a coupon claim request made from a coupon detail fragment. Every reply
 * first hides the loading indicator. Request 0 with a positive count in the first argument turns
 * the claim button into a disabled "gained" state. Any other reply shows the returned message, or
 * a fixed failure toast when there is none.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.act.CouponDetailFragment;

public class CouponDetailCallback2 extends ResponseCallback {

    public final CouponDetailFragment fragment;

    public CouponDetailCallback2(CouponDetailFragment fragment, Fragment requester) {
        super(requester.getActivity());
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int requestId, String msg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), requestId, msg);
    }

    @Override
    public void onSuccess(int requestId, String msg, Object... args) {
        UiUtils.dismissLoading();

        // args[0] must be present and an Integer, or this line throws before any branch runs.
        boolean finished = (Integer) args[0] > 0;
        if (requestId == 0 && finished) {
            fragment.getAllButton.setSelected(true);
            fragment.getAllButton.setText(ResourceUtil.getString(R.string.coupon_status_gained));
            // Clearing the listener stops further claim clicks once the coupon is gained.
            fragment.getAllButton.setOnClickListener(null);
        } else if (!StringUtils2.isEmpty(msg)) {
            UiUtils.toastError(fragment.getActivity(), requestId, msg);
        } else {
            Toast.makeText(fragment.getActivity(), "领取失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
