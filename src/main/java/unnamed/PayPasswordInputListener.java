/*
 * Each constructor sets exactly one of activity and fragment and leaves the other null, and
 * onEditCompleted checks activity to pick the target. The dialog's tag argument is ignored. The
 * activity path also passes its current orderInfo with the password.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.client.trade.OrderConfirmActivity;

/**
 * The pay password typed into the password dialog goes to be verified before paying.
 */
public class PayPasswordInputListener implements FeedbackCallback {
    public final OrderConfirmActivity activity;
    public final MGPayCenterFragment fragment;

    public PayPasswordInputListener(OrderConfirmActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PayPasswordInputListener(MGPayCenterFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onEditCompleted(String tag, String password) {
        if (activity != null) {
            activity.requestVerifyPayPassword(password, activity.orderInfo);
        } else {
            fragment.verifyPayPassword(password);
        }
    }
}
