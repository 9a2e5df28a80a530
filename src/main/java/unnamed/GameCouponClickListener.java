/*
 * Click listener that opens the game coupon list. It reads the activity, game id and game name
 * from the GameStyleFl through its static accessors at click time, so it uses the values the view
 * holds then.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.util.NavigationUtil;

public final class GameCouponClickListener implements View.OnClickListener {
	public final GameStyleFl gameStyleView;

	@Override
	public final void onClick(View view) {
		NavigationUtil.getInstance().toGCouponList(GameStyleFl.getActivity(gameStyleView), GameStyleFl.getGameId(gameStyleView), GameStyleFl.getGameName(gameStyleView));
	}

	public GameCouponClickListener(GameStyleFl gameStyleView) {
		this.gameStyleView = gameStyleView;
	}
}
