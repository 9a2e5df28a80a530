package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the GameInfoList answer that GameInfoListCallback parses.
 */
public class GameInfoListRequest extends TypeToken<GameInfoList> {

    public final GameInfoListCallback owner;

    public GameInfoListRequest(GameInfoListCallback owner) {
        this.owner = owner;
    }
}
