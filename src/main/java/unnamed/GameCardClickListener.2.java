package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

public class GameCardClickListener implements View.OnClickListener

{
    public final GameInfo gameInfo;
    public final GameCardListAdapter.CardAdapter holder;

    public GameCardClickListener(GameCardListAdapter.CardAdapter cardAdapter, GameInfo gameInfo) {
        this.holder = cardAdapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The holder's adapter context is cast to Activity, so the adapter must be built with an
        // Activity or the click throws.
        ServiceLocator.get(AppService.class).openGame((Activity) holder.adapter.context, gameInfo.getGameId(), gameInfo.getGameBundleId());
    }
}
