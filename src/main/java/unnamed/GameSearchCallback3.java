/*
 * Adapts a raw search reply for the wrapped callback. On code 0 it parses the JSON string in
 * extraDatas[0], takes its "data" field and converts it to a GameSearchList; any other code is
 * forwarded with its message unchanged. A JSON error is reported as code -20001.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSearchCallback3 extends ResultCallback5 {

    public final GameManager source;
    public final ResultCallback5 callback;

    public GameSearchCallback3(GameManager source, Object sender, ResultCallback5 callback) {
        super(sender);
        this.source = source;
        this.callback = callback;
    }


    @Override
    public void onResult(int resultCode, String msg, Object... extraDatas) {
        try {
            Logger2.debug(source.tag, "code = %d", resultCode);
            if (resultCode == 0) {
                // On success the first extra is assumed to be the response body as a String.
                String result = (String) extraDatas[0];
                JSONObject object = new JSONObject(result);
                // getString throws JSONException when "data" is missing, and the catch below
                // handles it; an object or array under "data" comes back as its JSON text.
                String content = object.getString("data");
                GameSearchList searchResultList = (GameSearchList) JsonParser2.getInstance().fromJson(content,
                        new GameSearchListCallback(this).getType());

                if (callback != null) {
                    // Code 0 with an empty message, and the parsed list as the only extra.
                    callback.onResult(0, "", searchResultList);
                }
            } else {
                if (callback != null)
                    callback.onResult(resultCode, msg);
            }
        } catch (JSONException e) {
            Logger2.exception(source.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
