/*
 * Handles the pay-password check for an order. When param[0] is true, it shows a loading indicator
 * and requests the order with the activity's price and inventory id. Otherwise it shows a
 * wrong-password toast and reopens the password dialog.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public class OrderPayCallback extends ResponseCallback {
    public final OrderConfirmActivity activity;

    public OrderPayCallback(OrderConfirmActivity orderConfirmActivity, Context context) {
        super(context);
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... param) {
        UiUtils.dismissLoading();
        // param[0] must be a Boolean; null or another type throws here.
        boolean isPageShow = (boolean) param[0];
        if (isPageShow) {
            UiUtils.showLoadingDefault(activity);
            ServiceLocator.get(PropsService.class).requestOrder(activity,
                    activity.price,
                    String.valueOf(activity.inventoryId),
                    new OrderConfirmCallback5(this, activity));
        } else {
            UiUtils.showToast(activity,"支付密码错误，请重新输入");
            activity.showPayPasswordDialog();
        }
    }
}
