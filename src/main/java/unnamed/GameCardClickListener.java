package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * Click on a game card of the search "other games" list. A normal card goes through the download
 * helper; an H5 card (openGame) opens the game.
 */
public class GameCardClickListener implements View.OnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;
    public final GameInfo gameInfo;
    public final boolean openGame;

    public GameCardClickListener(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo) {
        this(holder, gameInfo, false);
    }

    public GameCardClickListener(SearchOtherGameAdapter.CardAdapter cardAdapter, GameInfo gameInfo, boolean openGame) {
        this.holder = cardAdapter;
        this.gameInfo = gameInfo;
        this.openGame = openGame;
    }

    @Override
    public void onClick(View v) {
        if (openGame) {
            // The holder's adapter context is cast to Activity, so the adapter must be built with
            // an Activity or the click throws.
            ServiceLocator.get(AppService.class).openGame((Activity) holder.owner.context, gameInfo.getGameId(), gameInfo.getGameBundleId());
            return;
        }
        // The adapter's context must be a FragmentActivity; otherwise this cast throws
        // ClassCastException.
        DownloadHelper.handleGameClick((FragmentActivity) holder.owner.context, gameInfo);
    }
}
