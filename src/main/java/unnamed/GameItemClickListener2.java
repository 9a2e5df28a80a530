/*
 * Opens the game detail page for a clicked item after reporting the click to the adapter. When the
 * adapter's page source is one of four search sources, the navigation is tagged as a search.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameItemClickListener2 implements View.OnClickListener {
    public final HomeListAdapter owner;
    public final GameInfo info;

    public GameItemClickListener2(HomeListAdapter owner, GameInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClick(info.getGameId(), info.getGameName());
        // pageSource must be non-null. The four matching sources get the extra "GameSearch"
        // argument, and every other source uses the shorter overload.
        if (owner.pageSource.equals("热搜标签搜索")
                || owner.pageSource.equals("搜索分类更多")
                || owner.pageSource.equals("搜索专题")
                || owner.pageSource.equals("输入提示词搜索")) {
            NavigationUtil.getInstance().toGameDetailInfo(HomeListAdapter.contextOf(owner), info.getGameId(), info, owner.pageSource, "GameSearch");
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(HomeListAdapter.contextOf(owner), info.getGameId(), info, owner.pageSource);
        }
    }
}
