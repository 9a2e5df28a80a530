/*
 * Click handler on a search result card. It records the click twice, once through the search
 * adapter with the game id and once as a page event. It then opens the new game detail page for
 * that game, tagged as coming from the search screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SearchGameClickListener2 implements View.OnClickListener {

    private final GameSearchAdapter.GameSearchCardAdapter cardAdapter;
    private final GameInfo gameInfo;

    public SearchGameClickListener2(GameSearchAdapter.GameSearchCardAdapter cardAdapter, GameInfo gameInfo) {
        this.cardAdapter = cardAdapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        GameSearchAdapter.trackGameItemClick(cardAdapter.outer, gameInfo.getGameId());
        PageTracker.trackEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toNewGameDetail(GameSearchAdapter.getContext(cardAdapter.outer), gameInfo.getGameId(), false, "GameSearch");
    }
}
