package unnamed;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.fenrelor.syb.client.act.CouponDetailFragment;

/**
 * Claim of one coupon of an activity: a grant count above zero is passed to the row's callback,
 * which marks the coupon gained; anything else is shown as a failure.
 */
public class CouponDetachCallback extends ResponseCallback {
    public final CouponDetailFragment fragment;
    public final ResultCallback5 gainCallback;

    public CouponDetachCallback(CouponDetailFragment fragment, Fragment requester, ResultCallback5 gainCallback) {
        super(requester.getActivity());
        this.fragment = fragment;
        this.gainCallback = gainCallback;
    }

    @Override
    public void onSuccess(int code, String msg, Object... args) {
        UiUtils.dismissLoading();
        boolean granted = args.length > 0 && args[0] instanceof Integer && (Integer) args[0] > 0;
        if (granted) {
            if (gainCallback != null) {
                gainCallback.onResult(0, msg, args[0]);
            }
        } else if (!StringUtils2.isEmpty(msg)) {
            UiUtils.toastError(fragment.getActivity(), code, msg);
        } else {
            Toast.makeText(fragment.getActivity(), "领取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), code, msg);
    }

    /**
     * Every failure code is handled here.
     */
    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
