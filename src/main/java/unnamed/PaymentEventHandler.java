package unnamed;

import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.manager.event.IPaymentEvent;

/**
 * A payment started from a web page: loading while it runs; its outcome is shown, and the page is
 * reloaded so it shows the order's new state.
 */
public class PaymentEventHandler implements IPaymentEvent {
    public final RAWebViewActivity activity;

    public PaymentEventHandler(RAWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaymentStart() {
        UiUtils.showLoadingDefault(activity);
    }

    @Override
    public void onPaymentFinish(int resultCode, String reason) {
        UiUtils.dismissLoading();
        if (!StringUtils2.isEmpty(reason)) {
            UiUtils.showToast(activity, reason);
        }
        if (activity.getWebView() != null) {
            activity.getWebView().reload();
        }
    }
}
