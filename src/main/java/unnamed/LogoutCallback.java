/*
 * Handles the logout response. It logs it, clears the session's login state only on code 0, then
 * forwards code and message, with no extra data, to the optional callback.
 */
package unnamed;

public class LogoutCallback extends ResultCallback5 {
    public final LoginManager userSession;
    public final ResultCallback5 callback;

    public LogoutCallback(LoginManager userSession, Object token, ResultCallback5 callback) {
        super(token);
        this.userSession = userSession;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, Object... data) {
        Logger2.logFormat(userSession.tag, "request = %s, code = %d",
                "/user/logout", code);

        if (code == 0) {
            // State is cleared before the caller is notified, so the callback already sees a
            // logged-out session.
            userSession.clearLoginState();
        }

        if (callback != null) {
            callback.onResult(code, message);
        }
    }
}
