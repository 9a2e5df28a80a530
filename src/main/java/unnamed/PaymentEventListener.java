/*
 * Payment listener for the wallet screen. It shows a loading indicator when payment starts. When
 * payment finishes it hides the indicator, shows the message, then either closes the activity or
 * marks it for refresh.
 */
package unnamed;

import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

public class PaymentEventListener implements IPaymentEvent {
    public final WalletActivity activity;

    public PaymentEventListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentStart() {
        UiUtils.showLoadingDefault(activity);
    }

    @Override
    public void onPaymentFinish(int status, String msg) {
        UiUtils.dismissLoading();
        UiUtils.showToast(activity, msg);
        // Only status 0 finishes the activity; any other status keeps it open with needsRefresh
        // set.
        if (status == 0) {
            activity.finish();
        } else {
            activity.needsRefresh = true;
        }
    }
}
