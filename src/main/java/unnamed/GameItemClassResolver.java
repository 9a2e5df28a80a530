/*
 * Chooses the adapter class used to render a game row, based on the game's type.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.NewGameListFragment;
import com.fenrelor.syb.model.GameInfo;

public class GameItemClassResolver implements ItemTypeRouter<GameInfo> {

    public final NewGameListFragment fragment;

    public GameItemClassResolver(NewGameListFragment newGameListFragment) {
        this.fragment = newGameListFragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameInfo, ?>> route(@NonNull GameInfo gameInfo) {
        // The H5 check comes first, so an H5 game that is also an attention-type game gets the
        // online provider.
        if (gameInfo.isH5Game()) {
            return NewGameListFragment.OnlineGameItemProvider.class;
        } else if (gameInfo.isAttentionGameType()) {
            return NewestGameItemProvider.class;
        } else {
            // Any game that is neither H5 nor attention-type is shown as a downloadable game.
            return NewGameListFragment.DownloadGameItemProvider.class;
        }
    }
}
