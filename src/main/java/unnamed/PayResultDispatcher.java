package unnamed;

import android.app.Activity;

/**
 * Hands an order to the handler of its pay type (0 Alipay, 1 the aggregated H5 payment) and
 * routes the result, which some handlers report later, back to the caller's consumer.
 */
public final class PayResultDispatcher {
    /** Unknown pay type. */
    public static final int CODE_UNSUPPORTED = -110208;

    private static PayResultDispatcher instance;

    public final TypeProcessorMap handlers;
    private IndexedConsumer<String> pending;

    private PayResultDispatcher() {
        handlers = new TypeProcessorMap(this);
    }

    public static synchronized PayResultDispatcher getInstance() {
        if (instance == null) {
            instance = new PayResultDispatcher();
        }
        return instance;
    }

    public void pay(int payType, Activity activity, String order, IndexedConsumer<String> callback) {
        OrderHandler handler = handlers.get(payType);
        if (handler == null) {
            Logger2.error("PayResultDispatcher", "unsupported pay type " + payType);
            if (callback != null) {
                callback.accept(CODE_UNSUPPORTED, "不支持的支付方式");
            }
            return;
        }
        pending = callback;
        handler.handleOrder(activity, order, callback);
    }

    /** The result of the payment in progress, for handlers that learn it after handleOrder returned. */
    public void notifyResult(int code, String msg) {
        IndexedConsumer<String> callback = pending;
        pending = null;
        if (callback != null) {
            callback.accept(code, msg);
        }
    }
}
