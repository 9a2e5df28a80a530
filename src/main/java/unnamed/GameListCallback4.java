/*
 * Parses a game-list response and, before handing it on, refreshes cached download records with
 * the fresh GameInfo objects. On code 0 the "data" field becomes a GameInfoList; each download
 * record whose gameInfo id matches a listed game takes that listed object, and the updated map is
 * stored in the presenter's data cache and saved. Non-zero codes pass through with their message,
 * and a JSON error becomes -20001.
 */
package unnamed;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListCallback4 extends ResultCallback5 {
    public final GameManager presenter;
    public final ResultCallback5 callback;

    public GameListCallback4(GameManager presenter, Object params, ResultCallback5 callback) {
        super(params);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {

        try {
            Logger2.info(presenter.tag, "code = %d", code);
            if (code == 0) {
                String result = (String) args[0];
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                GameInfoList gameInfos = JsonParser2.getInstance().fromJson(data, new GameInfoListLoader2(GameListCallback4.this).getType());
                // An unparsed or empty list returns here without touching the cache; callback
                // still gets the result.
                if (gameInfos == null || CollectionUtil.isEmpty(gameInfos.getGameInfoList())) {
                    if (callback != null) {
                        callback.onResult(0, "", gameInfos);
                    }
                    return;
                }

                // A null map from DownloadManager2 skips the refresh and the cache save but still
                // delivers the parsed list.
                Map<Integer, GameDownloadInfo> infoMap = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();
                if (infoMap == null) {
                    if (callback != null) {
                        callback.onResult(0, "", gameInfos);
                    }
                    return;
                }

                // For each record the inner loop stops at the first game with the same id, so with
                // duplicate ids the earliest listed one wins; records without gameInfo keep their
                // old data.
                for (GameDownloadInfo info : infoMap.values()) {
                    if (info.gameInfo == null) {
                        continue;
                    }
                    for (GameInfo gameInfo : gameInfos.getGameInfoList()) {
                        if (gameInfo.getGameId() == info.gameInfo.getGameId()) {
                            info.gameInfo = gameInfo;
                            break;
                        }
                    }
                }
                // The cache now refers to the same map object DownloadManager2 returned, not a
                // copy, and it is saved right after.
                presenter.dataCache.downloadInfoMap = infoMap;
                presenter.dataCache.saveDownloadInfoMap();
                if (callback != null) {
                    callback.onResult(0, "", gameInfos);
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
