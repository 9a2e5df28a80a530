/*
 * Gson type token subclass that captures List of GameInfo for generic deserialization, also
 * holding a repository reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public class GameInfoListLoader extends TypeToken<List<GameInfo>> {
    public final CategoryRepository loader;

    public GameInfoListLoader(final CategoryRepository loader) {
        super();
        this.loader = loader;
    }

}
