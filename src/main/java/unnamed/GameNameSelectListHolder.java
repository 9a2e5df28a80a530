package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameNameSelectList;

/**
 * Request typed to GameNameSelectList that keeps the callback it was given.
 */
public class GameNameSelectListHolder extends TypeToken<GameNameSelectList> {
    public final GameNameSelectCallback callback;

    public GameNameSelectListHolder(GameNameSelectCallback callback) {
        this.callback = callback;
    }
}
