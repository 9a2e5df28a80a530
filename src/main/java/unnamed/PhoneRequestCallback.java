/*
 * Result handler for the /user/phone request. It logs the code, and on code 0 stores the token
 * through the login manager's cache. It then passes code and msg to the optional callback, without
 * any extra args.
 */
package unnamed;

public class PhoneRequestCallback extends ResultCallback5 {

    public final LoginManager owner;

    public final String token;

    public final ResultCallback5 callback;

    public PhoneRequestCallback(LoginManager manager, Object cookie, String token, ResultCallback5 callback) {
        super(cookie);
        this.owner = manager;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        Logger2.debug(owner.tag, "request = %s, code = %d", "/user/phone", code);
        if (code == 0) {
            // The cache is updated before the callback runs, so the callback sees the new phone
            // token.
            owner.cache.updatePhone(token);
        }
        if (callback != null) {
            // Called for every code, not only on success.
            callback.onResult(code, msg);
        }
    }
}
