/*
 * Receives the payment outcome. On code 0 the optional callback gets a success result, while other
 * codes skip it. Every code is broadcast as onPaymentFinish, and an empty reason with code 0 is
 * replaced by the success text.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;

public class PaymentResultCallback implements IndexedConsumer<String> {
    public final ResultCallback5 callback;
    public final PaymentManager manager;

    public PaymentResultCallback(PaymentManager manager, ResultCallback5 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(int code, String reason) {
        if (code == 0 && this.callback != null) {
            this.callback.onResult(0, "支付成功");
        }
        if (code == 0 && StringUtils2.isEmpty(reason)) {
            reason = "支付成功";
        }
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", Integer.valueOf(code), reason);
    }
}
