package unnamed;

import com.fenrelor.syb.manager.event.IPaymentEvent;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * Result of a payment handed to the Alipay or WeChat client for a trade order: loading is closed
 * and the outcome is broadcast as IPaymentEvent.onPaymentFinish(code, message).
 */
public class ResultCallback6 extends ResultCallback5 {
    public final PaymentOrderListener listener;

    public ResultCallback6(PaymentOrderListener listener, Object owner) {
        super(owner);
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        Logger2.info("PaymentManager", "pay result code = %d, msg = %s", code, msg);
        EventCenter.notifyClients(IPaymentEvent.class, "onPaymentFinish", code, msg);
    }
}
