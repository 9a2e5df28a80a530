package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.model.GameInfo;

/**
 * Picks the row of a game in a topic's detail list: H5 games get the H5 row, games of the
 * attention type the card row, any other game the plain list row.
 */
public class GameItemClickListener3 implements ItemTypeRouter<GameInfo> {
    public final SpecialTopicDetailFragment fragment;

    public GameItemClickListener3(SpecialTopicDetailFragment fragment) {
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
