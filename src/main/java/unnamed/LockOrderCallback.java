package unnamed;

/**
 * Callback held while an H5 order is locked (AppService.lockOrder): when the order ends, its code
 * and message go back to the page that asked to pay.
 */
public class LockOrderCallback extends ResultCallback5 {
    public final PaymentAuthCallback host;
    public final TaskCallback callback;

    public LockOrderCallback(PaymentAuthCallback host, Object owner, TaskCallback callback) {
        super(owner);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        ErrorHost.handleError(this.host.host, code, msg, objs, this.callback);
    }
}
