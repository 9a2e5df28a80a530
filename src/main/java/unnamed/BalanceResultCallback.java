/*
 * Parses the balance out of a JSON reply and passes code, msg and the balance to the wrapped
 * callback, which may be null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceResultCallback extends ResultCallback5 {
    public final LoginManager loginManager;
    public final ResultCallback5 callback;

    public BalanceResultCallback(LoginManager loginManager, Object tag,
            ResultCallback5 callback) {
        super(tag);
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        // Stays -1 when code is non-zero, so the callback still receives a third argument on
        // failure.
        int balance = -1;
        try {
            Logger2.logf(this.loginManager.tag, "request = %s, code = %d", "/user/balance", code);
            if (code == 0) {
                // args[0] must hold the reply body; its data field is read as a string and parsed
                // again before balance is taken.
                String data = new JSONObject((String) args[0]).getString("data");
                balance = new JSONObject(data).getInt("balance");
            }
            if (this.callback != null) {
                this.callback.onResult(code, msg, balance);
            }
        } catch (JSONException e) {
            // A parse failure reports -20001 with an empty message and no balance argument.
            Logger2.logError(this.loginManager.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
