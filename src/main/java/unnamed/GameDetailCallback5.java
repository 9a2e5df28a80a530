/*
 * Turns a raw request result into a GameDetailInfo for the wrapped callback. On code 0 the first
 * argument is read as a JSON string and its "data" field parsed with the type from
 * GameDetailLoader; other codes pass through with the original message, and a JSON error, such as
 * a missing "data" field, is reported as -20001 with an empty message.
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailCallback5 extends ResultCallback5 {
    public final GameManager presenter;
    public final ResultCallback5 callback;

    public GameDetailCallback5(GameManager presenter, Object params, ResultCallback5 callback) {
        super(params);
        this.presenter = presenter;
        this.callback = callback;
    }
    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.info(presenter.tag, "code = %d", code);
            if (code == 0) {
                // On success args must hold the response text as a String in its first slot.
                String result = (String) args[0];
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                GameDetailInfo gameDetailInfos = JsonParser2.getInstance().fromJson(data, new GameDetailLoader(this).getType());
                if (callback != null) {
                    callback.onResult(0, "", gameDetailInfos);
                }
            } else {
                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        } catch (JSONException e) {
            Logger2.warn(presenter.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
