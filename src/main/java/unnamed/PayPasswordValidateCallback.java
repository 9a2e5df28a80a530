/*
 * Handles the reply to the pay password validation request. On code 0 it parses the JSON string in
 * extras[0] and passes the boolean data.ok to the wrapped callback. Any other code is forwarded
 * with an empty string as its extra.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPasswordValidateCallback extends ResultCallback5 {

    public final ResultCallback5 callback;

    public final TradeManager owner;


    public PayPasswordValidateCallback(TradeManager owner, Object requester, ResultCallback5 callback) {
        super(requester);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object... extras) {
        Logger2.log(owner.tag, "request = %s, code = %d", "/user/validate_pay_password", errorCode);

        try {
            Logger2.log(owner.tag, "code = %d", errorCode);
            if (errorCode == 0) {
                String response = (String) extras[0];
                JSONObject payload = new JSONObject(response);
                JSONObject data = payload.getJSONObject("data");

                // optBoolean gives false when "ok" is missing or not a boolean, so a missing field
                // reads as failed validation.
                boolean validateResult = data.optBoolean("ok");
                callback.onResult(0, msg, validateResult);

            } else {
                callback.onResult(errorCode, msg, "");
            }

        } catch (JSONException e) {
            Logger2.logError(owner.tag, "e = ", e);

            // Malformed JSON or a missing "data" object is reported as code -20001 with no extras.
            callback.onResult(-20001, msg);
        }
    }
}
