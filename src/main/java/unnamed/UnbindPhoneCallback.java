/*
 * Logs each unbind reply and drops the cached phone only on code 0. It then forwards the code and
 * message to the optional caller callback.
 */
package unnamed;

/**
 * 解绑手机的结果
 */
public class UnbindPhoneCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public UnbindPhoneCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/user/unbinding_phone", code);
        if (code == 0) {
            // On failure the cached phone is kept, so the cache changes only after a confirmed
            // unbind.
            manager.cache.clearPhone();
        }
        // The caller hears every result, without the response text.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
