package unnamed;

import com.fenrelor.syb.model.GameInfoList;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the GameInfoList answer that GameInfoListCallback2 parses.
 */
public class GameInfoListTypeToken extends TypeToken<GameInfoList> {

    public final GameInfoListCallback2 owner;

    public GameInfoListTypeToken(GameInfoListCallback2 owner) {
        this.owner = owner;
    }
}
