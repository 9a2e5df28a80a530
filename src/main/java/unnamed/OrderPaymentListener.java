/*
 * Payment-event listener for the order confirmation screen. It shows a loading indicator when
 * payment starts. When payment finishes it dismisses loading and routes on the result code:
 * success, unlock-then-toast, or toast only.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

public class OrderPaymentListener implements IPaymentEvent {
    public final OrderConfirmActivity activity;

    public OrderPaymentListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentStart() {
        UiUtils.showLoadingDefault(activity);
    }

    @Override
    public void onPaymentFinish(int resultCode, String rawResult) {
        Log.d("OrderConfirmActivity", "onPaymentFinish: " + resultCode);
        UiUtils.dismissLoading();
        switch (resultCode) {
            // These two codes show the raw result as a toast and also call requestUnlock on the
            // activity. Other failures only show the toast.
            case -110210:
            case -110206:
                UiUtils.showToast(activity, rawResult);
                activity.requestUnlock();
                break;
            // Only code 0 counts as a successful payment.
            case 0:
                activity.onPaySuccess();
                break;
            default:
                UiUtils.showToast(activity, rawResult);
                break;
        }
    }
}
