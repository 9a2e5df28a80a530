/*
 * Parses the recycle-order response and passes it on through the required callback. On code 0,
 * args[0] is read as JSON, its "data" value is parsed into RecycleOrderInfo, and that object is
 * passed on with code 0. Any other code is passed on with an empty-string arg. Any exception on
 * the success path is logged and reported as -20005 with the original msg.
 */
package unnamed;

import com.fenrelor.syb.model.RecycleOrderInfo;

import org.json.JSONObject;

public class RecycleOrderCallback3 extends ResultCallback5 {

    public final TradeManager owner;

    public final ResultCallback5 callback;

    public RecycleOrderCallback3(TradeManager owner, Object extra, ResultCallback5 callback) {
        super(extra);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.debug(owner.tag, "code = %d", code);
            if (code == 0) {
                // On success, args[0] must be a JSON string. A missing arg, a wrong type, bad JSON
                // or a missing "data" key all go to the catch.
                String str = (String) args[0];
                JSONObject json = new JSONObject(str);
                String strData = json.getString("data");
                RecycleOrderInfo info = JsonParser2.getInstance().fromJson(strData, RecycleOrderInfo.class);
                callback.onResult(0, msg, info);
            } else {
                callback.onResult(code, msg, "");
            }
        } catch (Exception e) {
            Logger2.error(owner.tag, "e = ", e);
            callback.onResult(-20005, msg);
        }
    }
}
