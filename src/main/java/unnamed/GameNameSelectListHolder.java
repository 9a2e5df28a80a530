/*
 * Gson TypeToken for GameNameSelectList that also carries the SearchGameNameCallback it was built
 * with.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameNameSelectList;

public class GameNameSelectListHolder extends TypeToken<GameNameSelectList> {
    public final SearchGameNameCallback callback;

    public GameNameSelectListHolder(SearchGameNameCallback callback) {
        this.callback = callback;
    }
}
