/*
 * Adapts a raw result for the upcoming home data. On code 0 it parses the data field of the JSON
 * string in the first argument into an UpComingHomeInfo and passes it on with code 0 and an empty
 * message. Other codes are forwarded with their message, and a JSON error is logged and sent as
 * -20001 with an empty message. A null callback is allowed, and results are then dropped.
 */
package unnamed;

import com.fenrelor.syb.model.UpComingHomeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UpComingHomeCallback extends ResultCallback5 {
    public final GameManager manager;
    public final ResultCallback5 callback;

    public UpComingHomeCallback(GameManager gameManager, Object owner, ResultCallback5 resultCallback5) {
        super(owner);
        this.manager = gameManager;
        this.callback = resultCallback5;
    }

    @Override // unnamed.ResultCallback5
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.debug(this.manager.tag, "code = %d", code);
            switch (code) {
                case 0:
                    // Code 0 expects the response text as the first extra argument; a missing data
                    // key throws JSONException and ends in the -20001 branch.
                    String json = (String) objs[0];

                    String string = new JSONObject(json).getString("data");
                    UpComingHomeInfo homeInfo = (UpComingHomeInfo) JsonParser2.getInstance().fromJson(string, new UpComingHomeInfoTypeToken(this).getType());
                    if (this.callback != null) {
                        this.callback.onResult(0, "", homeInfo);
                        return;
                    }
                    return;
                default:
                    if (this.callback != null) {
                        this.callback.onResult(code, msg);
                        return;
                    }
                    return;
            }
        } catch (JSONException e) {
            Logger2.error(this.manager.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
