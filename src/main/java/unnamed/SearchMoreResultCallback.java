/*
 * Callback that turns a raw search-more response into a game list for the wrapped listener. On
 * code 0 it parses args[0] as JSON, reads its "data" string, decodes that into a
 * GameSearchMoreList, and forwards code 0 with the game list. Other codes pass through with their
 * message. JSON errors are logged and reported as -20001 with an empty message.
 */
package unnamed;

import com.fenrelor.syb.model.GameSearchMoreList;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

public class SearchMoreResultCallback extends ResultCallback5 {

    public final GameManager host;
    public final ResultCallback5 listener;

    public SearchMoreResultCallback(GameManager host, Object tag, ResultCallback5 listener) {
        super(tag);
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.info(host.tag, "code = %d", code);
            if (code == 0) {
                String json = (String) args[0];
                JSONObject jsonObject = new JSONObject(json);
                String dataStr = jsonObject.getString("data");
                Type type = new GameSearchMoreListType(this).getType();
                GameSearchMoreList gameSearchMoreList = (GameSearchMoreList) JsonParser2.getInstance().fromJson(dataStr, type);

                if (null != listener) {
                    // The list is passed as the single vararg, so receivers read it from args[0].
                    listener.onResult(0, "", gameSearchMoreList.getGameList());
                }
            } else {
                if (null != listener) {
                    // Passes no extra args on failure, so receivers must not read args here.
                    listener.onResult(code, msg);
                }
            }
        } catch (JSONException e) {
            Logger2.error(host.tag, "e = ", e);
            if (null != listener) {
                listener.onResult(-20001, "");
            }
        }
    }
}
