/*
 * Unwraps a game-list response for GameManager. On code 0 it parses the JSON data field into
 * GameInfoList, caches each game by id in the manager's data cache, and forwards the list to the
 * wrapped callback. Other codes pass through unchanged, and a JSONException becomes code -20001
 * with an empty message.
 */
package unnamed;

import com.google.gson.Gson;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListCallback3 extends ResultCallback5 {

    public final ResultCallback5 callback;
    public final GameManager manager;

    public GameListCallback3(GameManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... extras) {
        try {
            Logger2.debug(manager.tag, "code = %d", code);
            if (code == 0) {
                String response = (String) extras[0];

                JSONObject res = new JSONObject(response);
                String gameInfoListJson = res.getString("data");
                Gson jsonParser = JsonParser2.getInstance();
                GameInfoList gameInfoList = jsonParser.fromJson(gameInfoListJson, GameInfoList.class);
                // A null or empty list skips caching but is still forwarded, so the callback can
                // receive null with code 0.
                if (gameInfoList != null && !CollectionUtil.isEmpty(gameInfoList.getGameInfoList())) {
                    for (GameInfo item : gameInfoList.getGameInfoList()) {
                        manager.dataCache.putGameInfo(item.getGameId(), item);
                    }
                }
                // callback may be null, and every reply path checks it before calling.
                if (callback != null) {
                    callback.onResult(0, "", gameInfoList);
                }
            } else {
                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        } catch (JSONException e) {
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
