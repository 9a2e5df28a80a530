/*
 * Chooses which adapter class renders each home list item.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.HomeListInfo;

public class HomeListClassSelector implements ItemTypeRouter<HomeListInfo> {
    public final GameListFragment fragment;

    public HomeListClassSelector(GameListFragment fragment) {
        this.fragment = fragment;
    }


    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<HomeListInfo, ?>> route(@NonNull HomeListInfo item) {
        // H5 games go to HomeGameH5ListProvider and all others to HomeListAdapter. getGameItemInfo
        // must not return null.
        return item.getGameItemInfo().isH5Game() ? HomeGameH5ListProvider.class : HomeListAdapter.class;
    }
}
