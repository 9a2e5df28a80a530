/*
 * Turns the raw top-up package reply into an ActInfo for the wrapped callback. Only code 0 is
 * parsed; any other code is forwarded with its message and no payload.
 */
package unnamed;

import com.google.gson.JsonParseException;

import com.fenrelor.syb.model.ActInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-up package list (/rechargepackage/list): "data" becomes an ActInfo carrying the reply's
 * "serverTime"; other codes are passed on without a payload.
 */
public class TopUpPkgListCallback extends ResultCallback5 {
    public final ActManager manager;
    public final ResultCallback5 callback;

    public TopUpPkgListCallback(ActManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0) {
            callback.onResult(code, msg);
            return;
        }
        try {
            JSONObject root = new JSONObject((String) objs[0]);
            // getString throws JSONException when "data" is missing, so such a reply ends in
            // -20001 rather than in a payload-less success.
            ActInfo actInfo = JsonParser2.getInstance().fromJson(root.getString("data"), ActInfo.class);
            // optString yields "" when serverTime is absent, so a reply without it still parses.
            actInfo.setServerTime(root.optString("serverTime"));
            callback.onResult(0, msg, actInfo);
        } catch (JSONException | JsonParseException e) {
            callback.onResult(-20001, msg);
        }
    }
}
