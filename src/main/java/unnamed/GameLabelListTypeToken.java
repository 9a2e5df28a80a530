/*
 * Captures the generic List<GameInfo> type in a subclass, so Gson can parse label game lists for
 * GameLabelListCallback.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameLabelListTypeToken extends TypeToken<List<GameInfo>> {
    public final GameLabelListCallback callback;

    public GameLabelListTypeToken(GameLabelListCallback callback) {
        this.callback = callback;
    }
}
