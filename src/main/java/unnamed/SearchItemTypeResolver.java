package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.model.GameInfo;

/**
 * Picks the adapter class that renders a GameInfo in a mixed list. H5 games are tested first, then
 * attention-type games, then the default list adapter.
 */
public class SearchItemTypeResolver implements ItemTypeRouter<GameInfo> {
    public final GameTypeSearchActivity activity;

    public SearchItemTypeResolver(GameTypeSearchActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        // Order matters: a game that is both H5 and attention type is routed to GameH5Adapter.
        if (gameInfo.isH5Game()) {
            return GameH5Adapter.class;
        }
        if (gameInfo.isAttentionGameType()) {
            return GameCardAdapter3.class;
        }
        return GameListAdapter2.class;
    }
}
