/*
 * Dialog click listener for an OrderConfirmActivity; a click on any button writes a debug log
 * entry tagged OrderConfirmActivity and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;

public class OrderConfirmClickListener implements DialogInterface.OnClickListener {
    public final OrderConfirmActivity activity;

    public OrderConfirmClickListener( OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Log.d("OrderConfirmActivity", "onClick: ");
    }
}
