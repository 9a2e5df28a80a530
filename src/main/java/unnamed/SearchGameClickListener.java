/*
 * Handles a tap on a game in the search results. It records the game's id through the outer search
 * adapter and logs a fixed tracking event. It then opens the game detail page with the game, its
 * id and two source labels for the search results.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SearchGameClickListener implements View.OnClickListener {
    public final GameSearchAdapter.GameSearchCardAdapter owner;
    public final GameInfo gameInfo;

    public SearchGameClickListener(GameSearchAdapter.GameSearchCardAdapter owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        GameSearchAdapter.trackGameItemClick(owner.outer, gameInfo.getGameId());
        PageTracker.trackEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toGameDetailInfo(GameSearchAdapter.getContext(owner.outer),gameInfo.getGameId(),gameInfo, "搜索结果列表","GameSearch");
    }
}
