/*
 * Handles a click on a hot-search game entry by logging two tracking events and then opening one
 * of three detail pages, chosen by the game's type.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class HotGameClickListener implements View.OnClickListener {

    public final GameInfo gameInfo;
    public final HotGameAdapter.ViewHolder holder;
    public HotGameClickListener(HotGameAdapter.ViewHolder holder, GameInfo gameInfo){
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        PageTracker.onEvent("search_hot_game_click", gameInfo.getGameName());
        PageTracker.onEvent("event_search_hot_game_click", "搜索 热搜游戏点击");
        // H5 games are checked first, so a game that is both H5 and attention type opens the H5
        // page; all others fall through to the general detail page, which also receives the
        // GameInfo.
        if (gameInfo.isH5Game()) {
            NavigationUtil.getInstance().toH5Detail(holder.outer.context, gameInfo.getGameId(), "热搜游戏");
        }else if (gameInfo.isAttentionGameType()){
            NavigationUtil.getInstance().toNewGameDetail(holder.outer.context, gameInfo.getGameId(),false,"GameSearch");
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(holder.outer.context, gameInfo.getGameId(), gameInfo, "热搜游戏","GameSearch");
        }
    }
}
