/*
 * Handles the response for UpComingGameFragment and writes straight into the fragment's adapter
 * and lists. On success it ends the refresh, empties the shown items, and rebuilds bookingGames
 * from the response, minus any game among the first three rank entries. It then hands the items to
 * the adapter. Every error code goes to onSpecial, which ends the refresh and shows an error
 * toast.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingHomeInfo;
import com.fenrelor.syb.model.UpComingRankGameInfo;

public class UpComingGameCallback extends ResponseCallback {

    public UpComingGameCallback(UpComingGameFragment fragment, Fragment responseFragment) {
        super(responseFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int errorCode) {
        return true;
    }

    @Override
    public void onSuccess(int requestId, String msg, Object... args) {
        fragment.adapter.setRefreshFinish();

        int itemCount = fragment.upComingItems.size();
        fragment.upComingItems.clear();
        // The size is read before clear so the removal notice covers every old row; counted
        // afterwards it would be zero.
        fragment.adapter.notifyItemRangeRemoved(0, itemCount);

        // 处理预约游戏
        UpComingHomeInfo homeData = (UpComingHomeInfo) args[0];
        if (homeData != null && homeData.getBookingGameList() != null) {
            fragment.bookingGames.clear();
            fragment.bookingGames.addAll(homeData.getBookingGameList());
            // The loop walks the response list while removing from the fragment's copy, so
            // removals do not disturb the iteration.
            for (int i = 0; i < homeData.getBookingGameList().size(); i++) {
                BookingGameInfo bookingGameInfo = (BookingGameInfo) homeData.getBookingGameList().get(i);
                bookingGameInfo.showTopSection = false; // 默认不显示Section标题
                int gameId = bookingGameInfo.getGameInfo().getGameId();
                // Games are excluded only when there are at least three rank entries. For example,
                // rank ids 7, 9 and 12 with booking ids 9 and 15 keep only 15.
                if (homeData.getRankGameList().size() >= 3) { // 排行前3游戏不参与预约
                    if (gameId == ((UpComingRankGameInfo) homeData.getRankGameList().get(0)).getGameInfo().getGameId()
                            || gameId == ((UpComingRankGameInfo) homeData.getRankGameList().get(1)).getGameInfo().getGameId()
                            || gameId == ((UpComingRankGameInfo) homeData.getRankGameList().get(2)).getGameInfo().getGameId()) {
                        fragment.bookingGames.remove(bookingGameInfo);
                    }
                }
            }

            fragment.upComingItems.addAll(fragment.bookingGames);
        }

        // If the response has no booking list, upComingItems stays empty and the adapter receives
        // an empty list.
        fragment.adapter.setData(fragment.upComingItems);
    }

    @Override
    public void onSpecial(int errorCode, String msg, Object... args) {
        fragment.adapter.setRefreshFinish();
        UiUtils.toastError(fragment.getActivity(), errorCode, msg);
    }

    public final UpComingGameFragment fragment;
}
