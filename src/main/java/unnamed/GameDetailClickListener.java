/*
 * Handles a tap on a game card. It logs the game's name through the owning adapter, then opens the
 * game detail page for the game's id, using the adapter's context and the title "商品详情".
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailClickListener implements View.OnClickListener {
    public final GameCardAdapter owner;
    public final GameInfo gameInfo;

    public GameDetailClickListener(GameCardAdapter owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        GameCardAdapter.logItemClick(this.owner, this.gameInfo.getGameName());
        // The third argument is passed as null.
        NavigationUtil.getInstance().toGameDetailInfo(GameCardAdapter.contextOf(this.owner), this.gameInfo.getGameId(), null, "商品详情");
    }
}
