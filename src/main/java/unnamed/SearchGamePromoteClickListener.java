/*
 * Handles a tap on a card among the other games in search results: it logs tracking events chosen
 * by the owner's other type, then opens the H5 detail page for the game, passing the event label
 * as its source.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SearchGamePromoteClickListener implements View.OnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;
    public final GameInfo gameInfo;

    public SearchGamePromoteClickListener(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {

        // Types 1 and 2 each send two events under the same name with different labels; any other
        // type sends nothing in this switch.
        switch (SearchOtherGameAdapter.getOtherType(holder.owner)) {
            case 1:
                PageTracker.onEvent("search_select_game_other_click", "搜索 搜索同类");
                break;
            case 2:
                PageTracker.onEvent("search_game_promote_click", "搜索 搜索推荐");
                break;
        }

        // For types other than 1 and 2 neither switch matches, so these starting values are still
        // sent as an event and passed on to the detail page.
        String event = "";
        String eventName = "";
        switch (SearchOtherGameAdapter.getOtherType(holder.owner)) {
            case 1:
                eventName = "search_select_game_other_click";
                event = "搜索-同类游戏";
                break;
            case 2:
                eventName ="search_game_promote_click";
                event = "搜索-推荐游戏";
                break;
        }
        PageTracker.onEvent(eventName, event);
        NavigationUtil.getInstance().toH5Detail(holder.owner.context, gameInfo.getGameId(), event);
    }
}
