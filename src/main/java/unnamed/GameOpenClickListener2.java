/*
 * Opens the clicked game through AppService with its id and bundle id; the list adapter's
 * presenter context must be an Activity, because it is cast to one here.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameOpenClickListener2 implements View.OnClickListener
{
    public final GameInfo gameInfo;
    public final GameListAdapter3 holder;

    public GameOpenClickListener2(GameListAdapter3 listAdapter, GameInfo gameInfo2) {
        this.holder = listAdapter;
        this.gameInfo = gameInfo2;
    }

    @Override
    public void onClick(View view) {
        ServiceLocator.get(AppService.class).openGame((Activity) holder.presenter.context, this.gameInfo.getGameId(), this.gameInfo.getGameBundleId());
    }
}
