/*
 * Handles a tap on a hot-search game by logging a tracking event. An H5 game then opens its H5
 * detail page; any other game goes through the download manager's game guide. Both paths use the
 * same source label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SearchHotGameClickListener implements View.OnClickListener {


    /**
     * Supplies only the context used for navigation.
     */
    public final GameNameSearchAdapter host;
    public final GameNameSelectInfo gameInfo;

    public SearchHotGameClickListener(GameNameSearchAdapter host, GameNameSelectInfo gameInfo) {
        this.host = host;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        PageTracker.track("search_select_game_click", "搜索 热搜游戏点击");
        if (gameInfo.isH5Game()) {
            NavigationUtil.getInstance().toH5Detail(host.context, gameInfo.getGameId(), "输入提示词搜索");
        } else {
            DownloadManager2 downloadManager2 = ServiceLocator.get(DownloadManager2.class);
            downloadManager2.couponGuideToGame(host.context, gameInfo.getGameId(), "输入提示词搜索");
        }
    }
}
