/*
 * Click handler for a game in a search list. It records the click through the owning adapter, then
 * opens the game detail page, adding the "GameSearch" source tag only when the adapter's page name
 * is one of four search pages.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameSearchClickListener implements View.OnClickListener {

    public final GameListAdapter2 owner;

    public final GameInfo gameInfo;

    public GameSearchClickListener(GameListAdapter2 owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        owner.trackItemClick(gameInfo.getGameId(), gameInfo.getGameName());

        String pageName = owner.pageName;
        String spmcd = "GameSearch";
        // pageName must be non-null, since equals is called on it.
        if (pageName.equals("热搜标签搜索") || pageName.equals("搜索分类更多") || pageName.equals("搜索专题") || pageName.equals("输入提示词搜索")) {
            NavigationUtil.getInstance().toGameDetailInfo(GameListAdapter2.contextOf(owner), gameInfo.getGameId(), gameInfo, owner.pageName, spmcd);
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(GameListAdapter2.contextOf(owner), gameInfo.getGameId(), gameInfo, owner.pageName);
        }
    }
}
