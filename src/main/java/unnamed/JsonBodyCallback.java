/*
 * Wraps a ResultCallback5 for the rpay deal request: it logs the response code, pulls the "body"
 * string out of a 200 response's JSON and forwards it, or forwards an empty string for any other
 * code.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyCallback extends ResultCallback5 {

    public final TradeManager owner;
    public final ResultCallback5 callback;

    public JsonBodyCallback(TradeManager owner, Object data, ResultCallback5 cb) {
        super(data);
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public void onResult(int code, String msg,Object... objs) {
        Logger2.info(owner.tag, "request = %s, code = %d", ServerUrls.getRpayDealUrl(), code);
        try {
            Logger2.info(owner.tag, "code = %d", code);
            // Only 200 counts as success here, and objs[0] must then hold the raw JSON text.
            if (code == 200) {
                String info = (String) objs[0];
                JSONObject jsonObject = new JSONObject(info);
                String data = jsonObject.getString("body");
                this.callback.onResult(code, msg, data);
            } else {
                this.callback.onResult(code, msg, "");
            }
        } catch (JSONException e) {
            Logger2.error(owner.tag, "e = ", e);
            // A missing "body" key or malformed JSON is reported as code -20001 with the original
            // message and no payload.
            this.callback.onResult(-20001, msg);
        }
    }
}
