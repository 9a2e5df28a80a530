/*
 * Gson type token that captures GameInfoList as a runtime type and keeps a reference to its owning
 * callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameInfoList;

public class GameInfoListLoader2 extends TypeToken<GameInfoList> {

    public final GameListCallback4 owner;

    public GameInfoListLoader2(GameListCallback4 owner){

        this.owner = owner;
    }
}
