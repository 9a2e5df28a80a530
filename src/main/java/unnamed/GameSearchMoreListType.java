package unnamed;

import com.fenrelor.syb.model.GameSearchMoreList;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the GameSearchMoreList answer that SearchMoreResultCallback parses.
 */
public class GameSearchMoreListType extends TypeToken<GameSearchMoreList> {

    public final SearchMoreResultCallback owner;

    public GameSearchMoreListType(SearchMoreResultCallback owner) {
        this.owner = owner;
    }
}
