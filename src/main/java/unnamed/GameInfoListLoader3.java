package unnamed;

import com.fenrelor.syb.model.GameInfoList;

public class GameInfoListLoader3 extends BaseRequest<GameInfoList> {
    public final GameListCallback host;

    public GameInfoListLoader3(GameListCallback host) {
        this.host = host;
    }
}
