package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;

/**
 * Fixes the BaseRequest type argument to GameDetailInfo and keeps the owning callback.
 */
public class GameDetailHolder extends BaseRequest<GameDetailInfo> {
    public final GameDetailCallback4 host;

    public GameDetailHolder(GameDetailCallback4 host) {
        this.host = host;
    }

}
