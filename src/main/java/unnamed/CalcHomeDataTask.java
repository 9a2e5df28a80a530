/*
 * Builds the home feed's rows from one first-page response and swaps them into the adapter's list.
 * run collects the rows in a fixed order: the banner, then the shared bar/activity row, then one
 * or more rows per feed item. addItemRows maps each item type to its row model, and addGameRows
 * expands a titled game list into several rows. The shared actBarInfo is filled in place.
 * adapterData is changed only inside the runnable posted to the main thread.
 */
package unnamed;

import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameItemInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.HomeMixInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeSortListInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.RankGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the first home page into the rows of the home feed, off the main thread: the banner row,
 * the nav bar/activity row, then one row per feed item by its type (a game list item becomes a
 * titled block of game rows). The rows replace the adapter's list on the main thread, and then the
 * callback hears 0.
 */
public class CalcHomeDataTask implements Runnable {

    public final GameManager manager;
    /**
     * This is the adapter's backing list. It is cleared and refilled only in the posted
     * main-thread runnable, never while rows are still being built.
     */
    public final List adapterData;
    public final FirstReqGameList gameList;
    public final HomeActBarInfo actBarInfo;
    /**
     * May be null; then the list is still swapped, but nothing is told.
     */
    public final ResultCallback5 callback;

    public CalcHomeDataTask(GameManager manager, List adapterData, FirstReqGameList gameList,
                            HomeActBarInfo actBarInfo, ResultCallback5 callback) {
        this.manager = manager;
        this.adapterData = adapterData;
        this.gameList = gameList;
        this.actBarInfo = actBarInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Rows go into a local list first, so the worker never changes adapterData while the
        // adapter may be reading it.
        final List<Object> rows = new ArrayList<>();
        // A null or empty banner list adds no banner row, so the feed can start with the bar row
        // or a feed item instead.
        if (gameList.getBannerList() != null && !gameList.getBannerList().isEmpty()) {
            rows.add(new BannerInfoList(gameList.getBannerList()));
        }
        boolean hasBars = gameList.getBarList() != null && !gameList.getBarList().isEmpty();
        boolean hasActs = gameList.getHomeActInfoList() != null && !gameList.getHomeActInfoList().isEmpty();
        // One row carries both lists. It is added if either list is non-empty, so the other one
        // may be set to null or empty.
        if (hasBars || hasActs) {
            actBarInfo.setHomeBarInfoList(gameList.getBarList());
            actBarInfo.setHomeActInfoList(gameList.getHomeActInfoList());
            rows.add(actBarInfo);
        }
        // A null item list adds no feed rows, and null entries inside it are skipped one by one.
        if (gameList.getGameItemList() != null) {
            for (GameItemInfo item : gameList.getGameItemList()) {
                if (item != null) {
                    addItemRows(rows, item);
                }
            }
        }
        // Clearing and refilling on the main thread keeps the list change and the adapter's reads
        // on one thread.
        UiUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                adapterData.clear();
                adapterData.addAll(rows);
                if (callback != null) {
                    // Success is reported as code 0 with an empty message, and the callback
                    // receives the refilled adapter list itself.
                    callback.onResult(0, "", adapterData);
                }
            }
        });
    }

    public final void addItemRows(List<Object> rows, GameItemInfo item) {
        // Types without a case fall to default and add nothing, so an unknown type is dropped
        // quietly rather than failing.
        switch (item.getType()) {
            case GameItemInfo.GAME_TYPE:
                addGameRows(rows, item);
                break;
            case GameItemInfo.AD_TYPE:
            case GameItemInfo.IMAGE_TYPE:
                rows.add(new HomeImageInfo(item));
                break;
            case GameItemInfo.VIDEO_TYPE:
                rows.add(new HomeGameVideoInfo(item));
                break;
            case GameItemInfo.TRADE_TYPE:
                rows.add(new HomeRoleTradeInfo(item));
                break;
            case GameItemInfo.RANK_TYPE:
                rows.add(new RankGameInfo(item));
                break;
            case GameItemInfo.THEME_TYPE:
                rows.add(new HomeThemeInfo(item));
                break;
            case GameItemInfo.MIX_1TO2_TYPE:
                HomeMixInfo mixInfo = new HomeMixInfo(item);
                // Only the mix row gets the page's server time.
                mixInfo.setServerTime(gameList.getServerTime());
                rows.add(mixInfo);
                break;
            case GameItemInfo.RECOMMEND_TYPE:
                rows.add(new HomeRecommendInfo(item));
                break;
            case GameItemInfo.SORT_TYPE:
                rows.add(new HomeSortListInfo(item));
                break;
            default:
                // Booking, new-game and new-trader items have no row on the home feed.
                break;
        }
    }

    /**
     * A titled list gives one row per game, the first carrying the title, the last the block's
     * bottom edge; a single game gives one plain row.
     */
    public final void addGameRows(List<Object> rows, GameItemInfo item) {
        HomeGameItemInfo block = item.getHomeGameItemInfo();
        if (block != null && block.getGameInfos() != null && !block.getGameInfos().isEmpty()) {
            List<GameInfo> games = block.getGameInfos();
            // For three games the rows get head true, false, false and foot false, false, true. A
            // single game gets one row that is both head and foot.
            for (int i = 0; i < games.size(); i++) {
                HomeListInfo row = new HomeListInfo(games.get(i));
                row.setTitle(block.getTitle());
                // Every row of a block holds the same whole games list, not just its own game.
                row.setGameInfos(games);
                row.setHead(i == 0);
                row.setFoot(i == games.size() - 1);
                rows.add(row);
            }
        } else if (item.getGameInfo() != null) {
            rows.add(new HomeListInfo(item.getGameInfo()));
        }
    }
}
