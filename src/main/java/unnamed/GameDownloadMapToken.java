/*
 * Captures the generic type Map<Integer, GameDownloadInfo> through a Gson TypeToken subclass and
 * keeps a reference to the owning DataCache.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameDownloadInfo;

import java.util.Map;

public class GameDownloadMapToken extends TypeToken<Map<Integer, GameDownloadInfo>> {
    public final GameManager.DataCache cache;

    public GameDownloadMapToken(GameManager.DataCache dataCache) {
        this.cache = dataCache;
    }
}
