package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

/**
 * The cloud icon of a game card: the game is played as a cloud game.
 */
public class YunButtonListener implements View.OnClickListener {
    public final GameCardAdapter adapter;
    public final GameInfo gameInfo;

    public YunButtonListener(GameCardAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.get(AppService.class).cloudGameOpenDetail(gameInfo.getGameId(), gameInfo.getIconUrl(),
                gameInfo.getGameName(), gameInfo.getGameBundleId());
    }
}
