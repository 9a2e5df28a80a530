/*
 * Turns a game-name search response into the view's search data list in a fixed section order: a
 * label/sort header, themes, matched games, other games, then promoted games. Either outcome
 * clears the list first and ends with updateData, so the view only holds sections from the latest
 * response. When the data is null or all six lists are empty, a single type-2 section with null
 * games is shown and a no-result event is tracked. Special states dismiss the loading indicator
 * and toast the error, and hasSpecialCase answers true for every state.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.model.GameNameSearchResultList;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.model.GameSearchLableInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchThemeProviderList;

import java.util.ArrayList;
import java.util.List;

// ===========================================================
// 搜索结果回调
public class GameSearchCallback2 extends ResponseCallback {

    /**
     * 所属外部类
     */
    public final SearchPresenter owner;

    public GameSearchCallback2(SearchPresenter owner, Context context) {
        super(context);
        this.owner = owner;
    }


    // ResponseCallback
    @Override
    public void onSpecial(int state, String msg, Object... result) {
        UiUtils.dismissLoading();
        UiUtils.toastError(SearchPresenter.viewOf(owner).getSearchContext(), state, msg);
    }


    // ResponseCallback
    @Override
    public void onSuccess(int state, String msg, Object... result) {
        UiUtils.dismissLoading();
        // result[0] must be a GameNameSearchResultList or null, or the cast throws.
        GameNameSearchResultList data = (GameNameSearchResultList) result[0];
        // The result is used when at least one of the six lists has entries; otherwise the else
        // branch shows the no-result section.
        if (data != null && (!CollectionUtil.isEmpty(data.getGameLabelList()) || !CollectionUtil.isEmpty(data.getSortList()) || !CollectionUtil.isEmpty(data.getThemeList()) || !CollectionUtil.isEmpty(data.getGameList()) || !CollectionUtil.isEmpty(data.getGameOtherList()) || !CollectionUtil.isEmpty(data.getGamePromoteList()))) {

            SearchPresenter.viewOf(owner).getSearchDataList().clear();

            // Labels and sorts go into one raw list, labels first, so they can feed a single
            // header section.
            List temp = new ArrayList<>();

            if (!CollectionUtil.isEmpty(data.getGameLabelList())) {
                temp.addAll(data.getGameLabelList());
            }

            if (!CollectionUtil.isEmpty(data.getSortList())) {
                temp.addAll(data.getSortList());
            }


            // Only the first element is kept as the header's info, and isSort is true when two or
            // more entries were merged. For example, one label plus one sort gives size 2, so
            // isSort is true and the label is shown. When the label list is empty the first sort
            // entry is used instead, so sort entries must also be GameSearchLableInfo for the
            // cast.
            if (!CollectionUtil.isEmpty(temp) && temp.size() > 0) {
                GameSearchLabelProviderInfo provider = new GameSearchLabelProviderInfo(null, false);
                if (temp.size() == 1) {
                    provider.setIsSort(false);
                } else {
                    provider.setIsSort(true);
                }
                provider.setGameProviderInfo((GameSearchLableInfo) temp.get(0));
                SearchPresenter.viewOf(owner).getSearchDataList().add(provider);
            }

            if (!CollectionUtil.isEmpty(data.getThemeList())) {
                GameSearchThemeProviderList providerList = new GameSearchThemeProviderList();
                providerList.setGamesearchthemelist(data.getThemeList());
                SearchPresenter.viewOf(owner).getSearchDataList().add(providerList);
            }

            if (!CollectionUtil.isEmpty(data.getGameList())) {
                GameNameSearchListInfo listInfo = new GameNameSearchListInfo(data.getGameList());
                SearchPresenter.viewOf(owner).getSearchDataList().add(listInfo);
                PageTracker.track("search_game_data", "搜索 搜索有结果");
            }

            //有数据显示
            if (!CollectionUtil.isEmpty(data.getGameOtherList())) {
                // Fewer than 3 other games means the list is cleared and no section is added.
                // Otherwise at most the first 10 are shown as type 1: 2 entries give no section
                // and 15 give the first 10. subList is a view on the response's own list.
                int size = data.getGameOtherList().size();
                if (size < 3) {
                    data.getGameOtherList().clear();
                } else {
                    List<GameInfo> list = data.getGameOtherList().subList(0, Math.min(size, 10));
                    GameSearchOtherType otherType = new GameSearchOtherType(list);
                    otherType.setSearchOtherType(1);
                    SearchPresenter.viewOf(owner).getSearchDataList().add(otherType);
                }
            }

            // Promoted games are copied into a new list and shown as type 2, and a no-result event
            // is tracked even when matched games were also present.
            if (!CollectionUtil.isEmpty(data.getGamePromoteList())) {
                List<GameInfo> list = new ArrayList<>();
                list.addAll(data.getGamePromoteList());
                GameSearchOtherType otherType = new GameSearchOtherType(list);
                otherType.setSearchOtherType(2);
                SearchPresenter.viewOf(owner).getSearchDataList().add(otherType);
                PageTracker.track("search_game_no_data", "搜索 搜索无结果");
            }

            SearchPresenter.viewOf(owner).updateData();
        } else {
            // A response with no entries still replaces the old sections, so results from an
            // earlier search do not stay on screen.
            SearchPresenter.viewOf(owner).getSearchDataList().clear();
            GameSearchOtherType otherType = new GameSearchOtherType(null);
            otherType.setSearchOtherType(2);
            SearchPresenter.viewOf(owner).getSearchDataList().add(otherType);
            PageTracker.track("search_game_no_data", "搜索 搜索无结果");
            SearchPresenter.viewOf(owner).updateData();
        }

    }


    // ResponseCallback
    @Override
    public boolean hasSpecialCase(int state) {
        // Answering true for every state lets ResponseCallback pass any state to onSpecial.
        return true;
    }

}
