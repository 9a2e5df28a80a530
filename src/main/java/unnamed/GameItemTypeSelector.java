/*
 * Chooses which adapter class renders a game entry in the list, based on two flags of the game.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.HomeGameListMoreActivity;
import com.fenrelor.syb.model.GameInfo;

public class GameItemTypeSelector implements ItemTypeRouter<GameInfo> {
    public final HomeGameListMoreActivity activity;

    public GameItemTypeSelector(HomeGameListMoreActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        Class<? extends BaseRecyclerAdapter<GameInfo, ?>> clz;
        // H5 is checked first, so a game that is both H5 and attention-type gets GameH5Adapter.
        // Any game with neither flag gets GameListAdapter2.
        if (gameInfo.isH5Game()) {
            clz = GameH5Adapter.class;
        } else if (gameInfo.isAttentionGameType()) {
            clz = GameCardAdapter3.class;
        } else {
            clz = GameListAdapter2.class;
        }
        return clz;
    }
}
