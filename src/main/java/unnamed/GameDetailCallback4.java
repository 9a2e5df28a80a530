/*
 * Unwraps a game-detail response for GameManager. On code 0 it parses the JSON and turns its data
 * field into GameDetailInfo. It then sets the server time, stores the result in the manager's data
 * cache and on disk, and passes it to the wrapped callback. Other codes are forwarded unchanged,
 * and malformed JSON becomes code -20001.
 */
package unnamed;

import com.google.gson.Gson;

import com.fenrelor.syb.model.GameDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailCallback4 extends ResultCallback5 {
    public final int gameId;
    public final ResultCallback5 callback;
    public final GameManager manager;

    public GameDetailCallback4(GameManager manager, Object owner, int gameId, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.gameId = gameId;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... extras) {
        try {
            Logger2.debug(manager.tag, "code = %d", code);
            if (code == 0) {
                String response = (String) extras[0];

                JSONObject res = new JSONObject(response);
                // getString yields data as JSON text, which Gson parses again; a missing data or
                // serverTime key throws JSONException.
                String gameInfoJson = res.getString("data");
                Gson jsonParser = JsonParser2.getInstance();
                GameDetailInfo gameInfo = jsonParser.fromJson(gameInfoJson, new GameDetailHolder(this).getType());
                gameInfo.setServerTime(res.getString("serverTime"));
                manager.dataCache.setGameDetailInfo(gameInfo);
                // Only the data text is cached on disk, keyed by game id, without the server time.
                DiskCacheHelper.put(manager.getCacheFileName("gDInfo", gameId), gameInfoJson);
                if (callback != null) {
                    callback.onResult(0, "", gameInfo);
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
