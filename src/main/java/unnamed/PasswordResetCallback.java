/*
 * Logs the code of the reset-password reply under the manager's tag and forwards only the code and
 * message. Nothing is kept in LoginManager, and any extra arguments are dropped.
 */
package unnamed;

/**
 * 重置登录密码的结果
 */
public class PasswordResetCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public PasswordResetCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/user/reset_password", code);
        // The caller hears every result, without the response text.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
