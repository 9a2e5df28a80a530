/*
 * Gson type token for GameSearchList that also keeps the loader given at construction.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameSearchList;

public class GameSearchListCallback extends TypeToken<GameSearchList> {
   public final GameSearchCallback3 loader;

   public GameSearchListCallback(GameSearchCallback3 model) {
      this.loader = model;
   }
}
