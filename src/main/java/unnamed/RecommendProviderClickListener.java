package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.model.GameInfo;

/**
 * Picks the row of a game in the recommended games list: H5 games get the H5 row, games of the
 * attention type the card row, any other game the plain list row.
 */
public class RecommendProviderClickListener implements ItemTypeRouter<GameInfo> {
    public final RecommendGameListActivity fragment;

    public RecommendProviderClickListener(RecommendGameListActivity fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        if (gameInfo.isH5Game()) {
            return GameH5Adapter.class;
        } else if (gameInfo.isAttentionGameType()) {
            return GameCardAdapter3.class;
        }
        return GameListAdapter2.class;
    }
}
