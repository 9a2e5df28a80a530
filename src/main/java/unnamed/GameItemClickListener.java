package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * Click on a game of a nested card list. In the search "other games" list it is the cloud-game
 * button and starts the game (DownloadHelper decides cloud or local); in the installed H5 games
 * list (H5DownloadAdapter) it opens the H5 game.
 */
public class GameItemClickListener implements View.OnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;
    public final H5DownloadAdapter.GameListAdapter h5Holder;
    public final GameInfo gameInfo;

    public GameItemClickListener(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo) {
        this.holder = holder;
        this.h5Holder = null;
        this.gameInfo = gameInfo;
    }

    public GameItemClickListener(H5DownloadAdapter.GameListAdapter h5Holder, GameInfo gameInfo) {
        this.holder = null;
        this.h5Holder = h5Holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        if (h5Holder != null) {
            // The list is shown inside an activity, so the item's context is that activity.
            ServiceLocator.get(AppService.class).openGame((Activity) v.getContext(), gameInfo.getGameId(), gameInfo.getGameBundleId());
            return;
        }
        // The adapter's context must be a FragmentActivity, or the cast throws.
        DownloadHelper.start((FragmentActivity) holder.owner.context, gameInfo);
    }
}
