/*
 * Presenter for a game search screen; it sends requests through a service-located DownloadManager2
 * and answers queries from a view set by setSearchListener. setSearchListener must run before
 * clearResults, before setKeyword with a non-blank keyword, and before selectType, because each of
 * these reads the view's context. Submitted keywords are kept as up to four recent GameLabels.
 * searchGameNames ranks the locally cached game names by SearchMatcher score. Static accessors
 * read the view, game types and hot search type, and set the hot search type, from outside the
 * instance.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ISearchNameEvent;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter implements GameSearchContract {
    public SearchDataSource view;
    public List<GameType> gameTypes = new ArrayList<>();
    public GameHotSearchType hotSearchType;
    public List<GameLabel> labels = new ArrayList<>();

    public static SearchDataSource viewOf(SearchPresenter presenter) {
        return presenter.view;
    }

    public static GameHotSearchType hotSearchTypeOf(SearchPresenter presenter) {
        return presenter.hotSearchType;
    }

    public static List gameTypesOf(SearchPresenter presenter) {
        return presenter.gameTypes;
    }

    public static GameHotSearchType setHotSearchType(SearchPresenter presenter, GameHotSearchType type) {
        presenter.hotSearchType = type;
        // Returns the value it just stored, so the caller can assign and use it in one expression.
        return type;
    }

    @Override
    public void clearResults() {
        // Requests the search game labels; the reply goes to a GameSearchCallback holding this
        // presenter and the view's context.
        ServiceLocator.getService(DownloadManager2.class).requestSearchGameLabel(new GameSearchCallback(this, view.getSearchContext()));
    }

    @Override
    public void setSearchListener(SearchDataSource listener) {
        this.view = listener;
    }

    @Override
    public void setKeyword(String keyword) {
        // Keywords that StringUtils2.isBlank rejects return silently.
        if (StringUtils2.isBlank(keyword)) {
            return;
        }
        // One fixed literal only triggers a prompt toast and is neither recorded nor searched.
        if (keyword.equals("搜索游戏")) {
            UiUtils.showToast(view.getSearchContext(), "请输入搜索关键字");
        } else {
            // The steps run in this order: record the label, broadcast the keyword to
            // ISearchNameEvent clients, show loading, then send the name search whose callback
            // holds this presenter.
            recordSearchLabel(keyword);
            EventCenter.notifyClients(ISearchNameEvent.class, "onSearchNameNotify", keyword);
            UiUtils.showLoadingDefault(view.getSearchContext());
            ServiceLocator.getService(DownloadManager2.class).requestSearchGameByGameName(keyword, new GameSearchCallback2(this, view.getSearchContext()));
        }

    }

    /**
     * Keeps labels as an insertion-ordered history of at most four distinct names; a repeated
     * keyword is ignored, not moved. With A,B,C,D stored, E is appended, giving five, and then A
     * is removed, leaving B,C,D,E.
     */
    public final void recordSearchLabel(String keyword) {
        GameLabel gameLabel = new GameLabel();
        gameLabel.setLabelName(keyword);
        if (labels.size() == 0) {
            labels.add(gameLabel);
        } else {
            boolean isExist = false;
            for (int i = 0; i < labels.size(); i++) {
                // The match uses equals, so it is exact and case-sensitive.
                if (labels.get(i).getLabelName().equals(keyword)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                labels.add(gameLabel);
                if (labels.size() > 4) {
                    labels.remove(0);
                }
            }

        }
    }

    @Override
    public List<GameType> getGameTypes() {
        return gameTypes;
    }

    @Override
    public List<GameLabel> getGameLabels() {
        return labels;
    }

    @Override
    public GameHotSearchType getHotSearchType() {
        return hotSearchType;
    }

    @Override
    public List<GameNameSelectInfo> searchGameNames(String matchStr) {
        List<GameNameSelectInfo> matchList = new ArrayList<>();
        //返回值Map value 为匹配度
        Map<GameNameSelectInfo, Integer> mcMap = new HashMap<>();
        GameNameSelectList gameNameSelectList = ServiceLocator.getService(DownloadManager2.class).getSearchGameNameList();
        // A missing list or an empty name list gives an empty result.
        if (gameNameSelectList != null && gameNameSelectList.getGameNameInfoList().size() > 0) {
            for (GameNameSelectInfo gameNameSelectInfo : gameNameSelectList.getGameNameInfoList()) {
                int mcResult = SearchMatcher.getInstance().match(gameNameSelectInfo.getGameName(), matchStr);
                if (mcResult >= 0) {
                    // Info objects are the keys, so duplicates, as their equals and hashCode
                    // decide, keep only the last score.
                    mcMap.put(gameNameSelectInfo, mcResult);
                }
            }
        }
        // Entries are copied into a list because a HashMap has no order to sort.
        List mcList = new ArrayList<>(mcMap.entrySet());
        //排序
        Collections.sort(mcList, new MatchScoreComparator(this));
        //输出排序结果
        for (Object anMcList : mcList) {
            Map.Entry entry = (Map.Entry) anMcList;
            // Only the info keys are returned; the scores are discarded after sorting.
            matchList.add((GameNameSelectInfo) entry.getKey());
        }
        return matchList;
    }

    @Override
    public void selectType(int actionId) {
        // Shows loading, then requests promoted games for the action id, with a callback that
        // holds this presenter.
        UiUtils.showLoadingDefault(view.getSearchContext());
        ServiceLocator.getService(DownloadManager2.class).requestSearchPromoteGame(actionId, new GameSearchPromoteCallback(this, view.getSearchContext()));
    }

}
