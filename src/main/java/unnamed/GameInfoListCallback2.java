/*
 * Adapts a raw response callback into one that delivers a parsed GameInfoList. On code 0 it reads
 * the JSON string in extras[0], takes its "data" field and parses that with Gson into a
 * GameInfoList, which goes to the wrapped callback with code 0. Any other code is forwarded with
 * its message unchanged.
 */
package unnamed;

import com.google.gson.Gson;

import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfoListCallback2 extends ResultCallback5 {

    public final GameManager host;
    public final ResultCallback5 callback;

    public GameInfoListCallback2(GameManager host, Object requestAttach, ResultCallback5 callback) {
        super(requestAttach);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... extras) {
        try {
            Logger2.d(host.tag, "code = %d", code);
            switch (code) {
                case 0:
                    Gson jsonParser2 = JsonParser2.getInstance();
                    String result = (String) extras[0];
                    JSONObject data = new JSONObject(result);
                    String bodyJson = data.getString("data");
                    GameInfoList list = jsonParser2.fromJson(bodyJson, new GameInfoListTypeToken(this).getType());
                    if (callback != null) {
                        callback.onResult(0, "", list);
                    }
                    break;
                default:
                    if (callback != null) {
                        callback.onResult(code, msg);
                    }
                    break;
            }
        } catch (JSONException e) {
            Logger2.e(host.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
