/*
 * Click listener for a game in DiscountLimitListAdapter. It first records an online-play click for
 * the game id, then asks AppService to open the game by id and bundle id from the app's top
 * activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.GameInfo;

public class GameOpenClickListener implements View.OnClickListener {
	public final DiscountLimitListAdapter presenter;
	public final GameInfo gameInfo;

	public GameOpenClickListener(DiscountLimitListAdapter presenter, GameInfo gameInfo) {
		this.presenter = presenter;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onClick(View v) {
		presenter.trackOnlinePlayClick(gameInfo.getGameId());
		ServiceLocator.getService(AppService.class).openGame(App.getInstance().getTopActivity(), gameInfo.getGameId(), gameInfo.getGameBundleId());
	}
}
