/*
 * Response callback for an order confirmation screen: success stores the balance from the first
 * result object and sets up the payment options, while any other code dismisses loading and closes
 * the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public class OrderConfirmCallback extends ResponseCallback {
    public final OrderConfirmActivity activity;

    public OrderConfirmCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        // objs[0] must be an Integer; balance is stored before setupPayWay is called.
        this.activity.balance = ((Integer) objs[0]).intValue();
        UiUtils.dismissLoading();
        this.activity.setupPayWay();
    }

    @Override
    public void onSpecial(int i, String str, Object... objArr) {
        UiUtils.dismissLoading();
        this.activity.finish();
    }

    @Override
    public boolean hasSpecialCase(int i) {
        // Claims every code as special, so a failure always closes the screen.
        return true;
    }
}
