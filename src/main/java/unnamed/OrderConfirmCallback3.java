/*
 * Response handler for order confirmation. On success it hides the loading indicator, stores the
 * returned order on the activity and starts payment for that order. On a special result it hides
 * loading, refreshes the activity's UI and shows the server message as a toast.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.model.OrderInfo;

public class OrderConfirmCallback3 extends ResponseCallback {

    public final OrderConfirmActivity activity;

    public OrderConfirmCallback3(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int type, String msg, Object... objs) {
        UiUtils.dismissLoading();
        activity.orderInfo = (OrderInfo) objs[0];
        activity.requestPay(activity.orderInfo);
    }

    @Override
    public void onSpecial(int type, String msg, Object... objs) {
        UiUtils.dismissLoading();
        activity.notifyRefreshUi();
        UiUtils.showToast(activity, msg);
    }

    @Override
    public boolean hasSpecialCase(int type) {
        return true;
    }
}
