/*
 * Dialog button handler that holds an OrderConfirmActivity. Pressing any button writes one debug
 * log entry and nothing else happens in this handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public class OrderConfirmClickListener2 implements DialogInterface.OnClickListener{
    public final OrderConfirmActivity activity;

    public OrderConfirmClickListener2(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("OrderConfirmActivity", "onClick: ");
    }
}
