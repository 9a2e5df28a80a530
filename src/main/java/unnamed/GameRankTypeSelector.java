/*
 * Picks the adapter class for each rank-list game: H5 games use RankGameAdapter, and all other
 * games use GameRankCardAdapter.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.rank.GameRankListFragment;
import com.fenrelor.syb.model.GameInfo;

public class GameRankTypeSelector implements ItemTypeRouter<GameInfo> {
    public final GameRankListFragment fragment;

    public GameRankTypeSelector(GameRankListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        if (gameInfo.isH5Game()) {
            return RankGameAdapter.class;
        }
        return GameRankCardAdapter.class;
    }
}
