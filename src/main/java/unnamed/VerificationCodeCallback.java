/*
 * Logs the result of the verification code request and forwards only the code and message to an
 * optional downstream callback.
 */
package unnamed;

public class VerificationCodeCallback extends ResultCallback5 {
    public final LoginManager loginManager;
    public final ResultCallback5 callback;

    public VerificationCodeCallback(final LoginManager loginManager, final Object requestTag, final ResultCallback5 callback) {
        super(requestTag);
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onResult(final int code, final String msg, final Object... args) {
        Logger2.infoFormat(loginManager.tag, "request = %s, code = %d", "/user/verification_code", code);
        if (callback != null) {
            // Any extra result arguments are dropped.
            callback.onResult(code, msg);
        }
    }
}
