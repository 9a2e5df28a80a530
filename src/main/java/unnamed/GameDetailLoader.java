/*
 * Gson type token for GameDetailInfo, subclassed so the generic type survives at runtime, and tied
 * to its owning callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameDetailInfo;

public class GameDetailLoader extends TypeToken<GameDetailInfo> {

    public final GameDetailCallback5 owner;

    public GameDetailLoader(GameDetailCallback5 owner) {
        super();
        this.owner = owner;
    }

}
