/*
 * Logs a rank click with the game name, then opens that game's detail page from the owner's
 * activity. The source label is "首页" followed by the title given to the constructor.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameRankClickListener implements View.OnClickListener {
    private final GameInfo game;
    final RankGameAdapter2 owner;

    public GameRankClickListener(RankGameAdapter2 owner, GameInfo game, String title) {
        this.owner = owner;
        this.game = game;
        this.title = title;
    }

    private final String title;

    @Override
    public void onClick(View v) {
        PageTracker.logEvent("home_rank_game_click", this.game.getGameName());
        NavigationUtil.getInstance().toGameDetailInfo(this.owner.activity, this.game.getGameId(), null, "首页" + this.title);
    }
}
