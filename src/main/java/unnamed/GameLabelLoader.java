package unnamed;

import com.fenrelor.syb.model.GameLabel;

import java.util.ArrayList;

public class GameLabelLoader extends BaseRequest<ArrayList<GameLabel>> {
    public final GameSearchCallback loader;

    public GameLabelLoader(GameSearchCallback gameSearchCallback) {
        this.loader = gameSearchCallback;
    }
}
