/*
 * Wraps a ResultCallback5. On code 0 it parses the JSON string passed as the first extra argument,
 * builds an ActInfo from its data field, sets serverTime on it and passes it on with code 0. Any
 * other code is forwarded as is, without extras.
 */
package unnamed;

import com.fenrelor.syb.model.ActInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonActInfoCallback extends ResultCallback5 {
    public final ActManager owner;
    public final ResultCallback5 delegate;

    public JsonActInfoCallback(ActManager manager, Object reuseKey, ResultCallback5 callback2) {
        super(reuseKey);
        this.owner = manager;
        this.delegate = callback2;
    }

    @Override
    public void onResult(int code, String result, Object... objects) {
        try {
            Logger2.logFormat(this.owner.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                String json = (String) objects[0];
                JSONObject jot = new JSONObject(json);
                ActInfo actInfo = JsonParser2.getInstance().fromJson(jot.getString("data"), ActInfo.class);
                actInfo.setServerTime(jot.getString("serverTime"));
                this.delegate.onResult(0, result, actInfo);
                return;
            }
            this.delegate.onResult(code, result);
        } catch (JSONException e) {
            // A malformed body, or a missing data or serverTime key, reaches the delegate as code
            // -20001 with the original result string.
            Logger2.log(this.owner.tag, "e = ", e);
            this.delegate.onResult(-20001, result);
        }
    }
}
