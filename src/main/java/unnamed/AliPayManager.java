/*
 * Starts a payment for an order on a new background thread, but only after checking that an
 * activity exists to run it from. The public handler is built around this manager and can be read
 * through the static getHandler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class AliPayManager implements OrderHandler {

    public Handler handler = new AliPayResultHandler(this);

    public static Handler getHandler(AliPayManager manager) {
        return manager.handler;
    }

    @Override
    public void handleOrder(Activity activity, String orderInfo, IndexedConsumer<String> payCallback) {
        if (activity == null) {
            Logger2.error("RSDK:AliPay", "no start up activity for payment.");
            // The callback may be null, in which case the failure is only logged; -110201 is the
            // error code reported with the failure text.
            if (payCallback != null) {
                payCallback.accept(-110201, "支付失败");
            }
            return;
        }

        Runnable runnable = new AlipayPayTask(this, activity, orderInfo);
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
