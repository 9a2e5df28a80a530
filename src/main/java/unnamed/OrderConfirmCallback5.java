/*
 * Handles the reply to a payment request on the order confirmation screen.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.model.OrderInfo;

/**
 * 请求支付
 */
public class OrderConfirmCallback5 extends ResponseCallback {

    public final OrderPayCallback owner;

    public OrderConfirmCallback5(OrderPayCallback owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Returning true for every code means any code checked here counts as a special case.
        return true;
    }

    @Override
    public void onSpecial(int code, String error, Object... results) {
        // Both paths dismiss the loading indicator first. On error, the message is shown and the
        // screen is refreshed.
        UiUtils.dismissLoading();
        UiUtils.showToast(this.owner.activity, error);
        this.owner.activity.notifyRefreshUi();
    }

    @Override
    public void onSuccess(int code, String msg, Object... response) {
        UiUtils.dismissLoading();
        // The returned order is stored on the activity before requestPay, so the activity holds
        // the order being paid.
        this.owner.activity.orderInfo = (OrderInfo)response[0];
        OrderConfirmActivity activity = this.owner.activity;
        activity.requestPay(activity.orderInfo);
    }
}
