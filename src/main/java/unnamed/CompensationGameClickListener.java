/*
 * On a click, opens the compensation game screen for the bound game, using the adapter's context.
 * It then records a tracking event tagged with the game's name.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CompensationGameClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built, so each game row needs its own listener instance.
     */
    public final GameInfo gameInfo;
    public final CompensationActivity.GameAdapter host;


    public CompensationGameClickListener(CompensationActivity.GameAdapter gameAdapter, GameInfo gameInfo) {
        this.host = gameAdapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toCompensationGameActivity(host.context, gameInfo.getGameId());
        PageTracker.track("event_compensation_game", gameInfo.getGameName());
    }
}
