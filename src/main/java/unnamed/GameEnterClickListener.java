/*
 * Handles the online play button of a game search card. It first records the click for the game id
 * through the card's outer adapter, then asks the app service to open the game by id and bundle
 * id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameEnterClickListener implements View.OnClickListener {
    public final GameSearchAdapter.GameSearchCardAdapter GameCardAdapter;
    public final GameInfo gameInfo;

    public GameEnterClickListener(GameSearchAdapter.GameSearchCardAdapter cardAdapter, GameInfo gameInfo) {
        this.GameCardAdapter = cardAdapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        GameSearchAdapter.trackOnlinePlayClick(this.GameCardAdapter.outer, this.gameInfo.getGameId());
        // The adapter's context is cast to Activity; a context of any other type makes this cast
        // throw ClassCastException.
        ServiceLocator.getService(AppService.class).openGame((Activity) GameSearchAdapter.getContext(this.GameCardAdapter.outer), this.gameInfo.getGameId(), this.gameInfo.getGameBundleId());
    }
}
