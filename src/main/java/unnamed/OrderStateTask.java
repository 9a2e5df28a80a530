package unnamed;

/**
 * Reports the end of an H5 game's payment to the pending order's callback, on the payment
 * screen's thread, and frees the order lock.
 */
public class OrderStateTask implements Runnable {
    public final H5gManager manager;
    public final String errorDesc;
    public final int errorCode;

    public OrderStateTask(H5gManager manager, String errorDesc, int errorCode) {
        this.manager = manager;
        this.errorDesc = errorDesc;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        UiUtils.dismissLoading();
        if (manager.orderHolder.isEmpty()) {
            return;
        }
        ResultCallback5 callback = manager.orderHolder.callback;
        String cpOrderId = manager.orderHolder.cpOrderId;
        manager.orderHolder.reset();
        if (callback != null) {
            callback.onResult(errorCode, errorDesc, cpOrderId);
        }
    }
}
