/*
 * Response callback for the order confirm screen whose success handler takes no action, so
 * outcomes are handled only by ResponseCallback's own logic.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public class OrderConfirmCallback2 extends ResponseCallback {
    public final OrderConfirmActivity activity;

    public OrderConfirmCallback2(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(int resultCode, String resultMsg, Object... extras) {
    }
}
