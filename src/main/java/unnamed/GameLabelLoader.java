/*
 * Captures the generic type ArrayList<GameLabel> as a Gson TypeToken so JSON can be read into a
 * GameLabel list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameLabel;

import java.util.ArrayList;

public class GameLabelLoader extends TypeToken<ArrayList<GameLabel>> {
    public final GameSearchCallback loader;

    public GameLabelLoader(GameSearchCallback gameSearchCallback) {
        this.loader = gameSearchCallback;
    }
}
