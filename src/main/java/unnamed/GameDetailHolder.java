package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameDetailInfo;

/**
 * Fixes the TypeToken type argument to GameDetailInfo and keeps the owning callback.
 */
public class GameDetailHolder extends TypeToken<GameDetailInfo> {
    public final GameDetailCallback4 host;

    public GameDetailHolder(GameDetailCallback4 host) {
        this.host = host;
    }

}
