/*
 * When a search result card is clicked, logs the click with the search keyword and source, then
 * opens that game's detail page.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameSearchClickListener2 implements View.OnClickListener {
    public final String keyword;
    public final String source;
    public final GameInfo gameInfo;
    public final SearchOtherGameAdapter.CardAdapter holder;

    public GameSearchClickListener2(SearchOtherGameAdapter.CardAdapter holder, String keyword, String source, GameInfo gameInfo) {
        this.holder = holder;
        this.keyword = keyword;
        this.source = source;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        PageTracker.trackSearchClick(keyword, source);
        // The context comes from the card adapter's owner. The fixed string GameSearch is passed
        // along with the source and the game.
        NavigationUtil.getInstance().toGameDetailInfo(holder.owner.context, gameInfo.getGameId(), gameInfo, source, "GameSearch");
    }
}
