/*
 * Handles the answer to an order confirmation: a zero code records a purchase and reports payment
 * success, while special code 200 hands the order to a client payment flow.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.model.OrderInfo;

public class OrderConfirmCallback4 extends ResponseCallback {
    public final OrderConfirmActivity activity;
    public final OrderInfo orderInfo;

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    public OrderConfirmCallback4(OrderConfirmActivity activity, Context context, OrderInfo orderInfo) {
        super(context);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(int code, String msg, Object... params) {
        UiUtils.dismissLoading();
        if (code == 0) {
            // The fee is reduced by integer division, so a fee of 1999 is reported as 19.
            AnalyticsReporter.trackPurchase("", "", "", orderInfo.getUserID(), "", "", true,
                    Integer.valueOf(orderInfo.getFee() / 100).intValue());
            activity.onPaySuccess();
        }
    }

    @Override
    public void onSpecial(int code, String msg, Object... params) {
        UiUtils.dismissLoading();
        // Any special code other than 200 shows the message as a toast and refreshes the screen.
        if (code != 200) {
            UiUtils.showToast(activity, msg);
            activity.notifyRefreshUi();
            return;
        }
        ServiceLocator.get(PaymentService.class).orderThroughClient(activity.payWay, (String) params[0], true, new TradeOrderCallback(this, null));
    }
}
