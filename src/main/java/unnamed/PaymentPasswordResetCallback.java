/*
 * Handles the reply to a payment-password change. The debug log records the request and its code,
 * a success updates the cached password flag, and the optional caller callback is invoked
 * afterwards.
 */
package unnamed;

/**
 * 修改/清除支付密码的结果
 */
public class PaymentPasswordResetCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final String newPassword;
    public final ResultCallback5 callback;

    public PaymentPasswordResetCallback(LoginManager manager, Object owner, String newPassword, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.newPassword = newPassword;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/user/reset_password", code);
        // Example: with code 0, a newPassword of "" sets the flag to false and "abc123" sets it to
        // true. A non-zero code leaves the flag as it was.
        if (code == 0) {
            // An empty new password clears the payment password.
            manager.cache.updatePayPasswordFlag(!StringUtils2.isEmpty(newPassword));
        }
        // The caller hears every result, without the response text.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
