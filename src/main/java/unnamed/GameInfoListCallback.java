/*
 * Turns a raw JSON reply into a GameInfoList and forwards the outcome to the wrapped callback,
 * which may be null. On code 0, data[0] must be a JSON string whose "data" field holds the list
 * JSON. Other codes pass the code and message on with no data, and malformed JSON is reported as
 * -20001 with an empty message.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfoListCallback extends ResultCallback5 {
    public final ResultCallback5 callback;
    public final GameManager host;

    public GameInfoListCallback(GameManager host, Object obj, ResultCallback5 callback) {
        super(obj);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        try {
            Logger2.debug(this.host.tag, "code = %d", Integer.valueOf(code));
            if (code == 0) {
                String string = new JSONObject((String) data[0]).getString("data");
                GameInfoList gameInfoList = (GameInfoList) JsonParser2.getInstance().fromJson(string, new GameInfoListRequest(this).getType());
                if (this.callback != null) {
                    this.callback.onResult(0, "", gameInfoList);
                }
            } else if (this.callback != null) {
                this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.error(this.host.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "");
            }
        }
    }
}
