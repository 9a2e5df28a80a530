/*
 * Handles the set pay password response for LoginManager. On code 0 it marks the cached user as
 * having a pay password, then it passes code and message to the caller.
 */
package unnamed;

/**
 * 设置支付密码的结果
 */
public class SetPayPasswordCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public SetPayPasswordCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // The request path and the code are logged for every result.
        Logger2.debug(manager.tag, "request = %s, code = %d", "/user/set_pay_password", code);
        if (code == 0) {
            // Only success changes the cached flag; a failure leaves it as it was.
            manager.cache.updatePayPasswordFlag(true);
        }
        // The caller hears every result, without the response text.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
