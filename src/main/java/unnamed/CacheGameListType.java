/*
 * Captures List<GameInfo> as a generic type, so Gson can parse the cached game list into game
 * objects; the stored fragment is never read here.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

/**
 * Type of the cached H5 game list.
 */
public class CacheGameListType extends TypeToken<List<GameInfo>> {
    public final InstalledGameFragment fragment;

    public CacheGameListType(InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
}
