package unnamed;

import com.fenrelor.syb.model.GameSearchList;

public class GameSearchListCallback extends BaseRequest<GameSearchList> {
   public final GameSearchListLoader loader;

   public GameSearchListCallback(GameSearchListLoader model) {
      this.loader = model;
   }
}
