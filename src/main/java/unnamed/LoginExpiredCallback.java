/*
 * Only logs why a trial session ends. Codes -11 and -12 are logged as an expired login, and any
 * other code is logged with its value.
 */
package unnamed;

/**
 * 登录过期
 */
public final class LoginExpiredCallback extends ResultCallback5 {
    public final CouldGameCheckCallback callback;

    public LoginExpiredCallback(CouldGameCheckCallback callback, Object invoker) {
        super(invoker);
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String msg, Object... objs) {
        if (resultCode == -11 || resultCode == -12) {
            Call.log("登录已过期，退出试玩", new Object[0]);
        } else {
            Call.log("传输异常(" + resultCode + "),退出试玩", new Object[0]);
        }
    }
}
