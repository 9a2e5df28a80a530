/*
 * On code 0, the raw reply string in the first extra is unwrapped to its "data" field. That field
 * is parsed through JsonParser2 with the type taken from NewGameInfoListCallback. A JSON error is
 * reported as code -20001.
 */
package unnamed;

import com.fenrelor.syb.model.NewGameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the new-game list reply ("data") into a NewGameInfoList and hands it to the caller's
 * callback (which may be null); errors pass through with their code and message.
 */
public class GameListResultCallback extends ResultCallback5 {

    public final GameManager source;
    public final ResultCallback5 callback;

    public GameListResultCallback(GameManager source, Object sender, ResultCallback5 callback) {
        super(sender);
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String msg, Object... extraDatas) {
        try {
            Logger2.debug(source.tag, "code = %d", resultCode);
            if (resultCode == 0) {
                // Success assumes the first extra is the raw reply String.
                String result = (String) extraDatas[0];
                // A reply without a "data" field throws JSONException, which the catch below turns
                // into the -20001 result.
                String content = new JSONObject(result).getString("data");
                NewGameInfoList list = (NewGameInfoList) JsonParser2.getInstance().fromJson(content,
                        new NewGameInfoListCallback(this).getType());
                if (callback != null) {
                    // Success is reported as code 0 with an empty message and the parsed list.
                    callback.onResult(0, "", list);
                }
            } else if (callback != null) {
                callback.onResult(resultCode, msg);
            }
        } catch (JSONException e) {
            Logger2.exception(source.tag, "e = ", e);
            if (callback != null) {
                // A malformed reply gives the caller no list, only this code with an empty
                // message.
                callback.onResult(-20001, "");
            }
        }
    }
}
