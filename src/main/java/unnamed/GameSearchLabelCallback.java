/*
 * Gson type token subclass that keeps the generic type ArrayList of GameLabel available at
 * runtime, so a JSON list can be parsed into exactly that type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.client.search.GameSearchFragment;
import com.fenrelor.syb.model.GameLabel;

import java.util.ArrayList;

public class GameSearchLabelCallback extends TypeToken<ArrayList<GameLabel>>
{
    public final GameSearchFragment fragment;
    
    public GameSearchLabelCallback(GameSearchFragment fragment) {
        this.fragment = fragment;
    }
}
