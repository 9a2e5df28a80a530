/*
 * Rebuilds the search page's suggestion list from a search-home response: the view's data list is
 * cleared and refilled with up to three sections in a fixed order (hot games, then search history
 * from the disk cache, then hot labels) before the view is told to redraw. The two label sections
 * are also appended to the presenter's own type list.
 */
package unnamed;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameSearchList;
import com.fenrelor.syb.model.GameType;

import java.util.ArrayList;
import java.util.List;

public class GameSearchCallback extends ResponseCallback {

    public final SearchPresenter owner;

    public GameSearchCallback(SearchPresenter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        GameSearchList gameSearchList = (GameSearchList) objs[0];
        // An empty or missing response returns before anything is cleared, so the previous list
        // stays on screen.
        if (gameSearchList == null || (CollectionUtil.isEmpty(gameSearchList.getSelectInfoLists()) && CollectionUtil.isEmpty(gameSearchList.getGamesortLabelLists()))) {
            return;
        }
        if (SearchPresenter.viewOf(owner).getSearchDataList() == null) {
            return;
        }
        // Clearing happens only after both checks pass, so cached history is shown only when the
        // response has hot games or labels.
        SearchPresenter.viewOf(owner).getSearchDataList().clear();

        //加载缓存的搜索记录
        ArrayList cacheGameSearchList = (ArrayList) DiskCacheHelper.getByType("cache_game_search", new TypeToken<ArrayList<GameLabel>>() {
        }.getType());

        //加载热搜游戏
        if (!CollectionUtil.isEmpty(gameSearchList.getSelectInfoLists())) {
            List<GameInfo> GameList = new ArrayList<>();
            GameList.addAll(gameSearchList.getSelectInfoLists());
            GameHotSearchType gameHotSearchType = new GameHotSearchType(GameList);
            gameHotSearchType.setTitleName("热搜游戏");
            // The section is stored on the presenter first and then read back from it, so the list
            // holds the presenter's stored instance.
            SearchPresenter.setHotSearchType(owner, gameHotSearchType);
            SearchPresenter.viewOf(owner).getSearchDataList().add(SearchPresenter.hotSearchTypeOf(owner));
        }

        //加载搜索记录
        if (!CollectionUtil.isEmpty(cacheGameSearchList)) {
            GameType gameType = new GameType(cacheGameSearchList);
            gameType.setTitleName("搜索记录");
            gameType.setSearchType(2);
            // Search type 2 marks the history section and 3 the label section; gameTypesOf is
            // appended to here and not cleared by this method.
            SearchPresenter.gameTypesOf(owner).add(gameType);
            SearchPresenter.viewOf(owner).getSearchDataList().add(gameType);
        }

        //加载热门标签
        if (!CollectionUtil.isEmpty(gameSearchList.getGamesortLabelLists())) {
            List<GameLabel> gameLabelList = new ArrayList<>();
            gameLabelList.addAll(gameSearchList.getGamesortLabelLists());
            GameType gameType = new GameType(gameLabelList);
            gameType.setTitleName("热搜标签");
            gameType.setSearchType(3);
            SearchPresenter.gameTypesOf(owner).add(gameType);
            SearchPresenter.viewOf(owner).getSearchDataList().add(gameType);
        }

        SearchPresenter.viewOf(owner).updateData();
    }
}
