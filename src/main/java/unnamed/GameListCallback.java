/*
 * Handles a game list reply: the body is JSON whose data string is parsed into a GameInfoList,
 * each game is cached by id in the GameManager's dataCache, and the list is passed to the wrapped
 * callback. Failure codes are forwarded as they are.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListCallback extends ResultCallback5 {

    public final GameManager repository;
    public final ResultCallback5 callback;

    public GameListCallback(GameManager repository, Object owner, ResultCallback5 callback) {
        super(owner);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.debug(repository.tag, "code = %d", code);
            if (code == 0) {
                String body = (String) objs[0];
                JSONObject object = new JSONObject(body);
                // getString throws JSONException when data is missing, which lands in the catch
                // and reports -20001 to the callback.
                body = object.getString("data");
                GameInfoList gameInfoList = (GameInfoList) JsonParser2.getInstance().fromJson(body, new GameInfoListLoader3(this).getType());

                if (gameInfoList != null
                    && !CollectionUtil.isEmpty(gameInfoList.getGameInfoList())) {
                    for (GameInfo gameInfo : gameInfoList
                        .getGameInfoList()) {
                        repository.dataCache.putGameInfo(gameInfo.getGameId(), gameInfo);
                    }
                }

                // The list may be null or empty here and is still forwarded with code 0.
                if (callback != null) {
                    callback.onResult(0, "",
                        gameInfoList);
                }

            } else {
                if (callback != null) {
                    // Forwards the failure without any result objects.
                    callback.onResult(code, msg);
                }
            }
        } catch (JSONException e) {
            Logger2.error(repository.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
