/*
 * Captures the generic type GameInfoList for Gson through a TypeToken subclass, and also holds a
 * reference to a callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameInfoList;

public class GameInfoListLoader3 extends TypeToken<GameInfoList> {
    public final GameListCallback host;

    public GameInfoListLoader3(GameListCallback host) {
        this.host = host;
    }
}
