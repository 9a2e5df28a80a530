/*
 * Follow event handler for the upcoming games screen. For the given game id it updates the booking
 * status and the like count in the fragment's bookingGames list and in its rankGameList entries.
 * It then passes upComingItems to the adapter's setData.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankGameInfo;

public class UpComingFollowListener implements IFollowEvent {
    public final UpComingGameFragment fragment;

    public UpComingFollowListener(UpComingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollow(int gameId, boolean isFollow) {
        // Every entry whose id matches is updated, not just the first, so duplicate entries each
        // change.
        if (!CollectionUtil.isEmpty(this.fragment.bookingGames)) {
            int i = 0;
            while (i < this.fragment.bookingGames.size()) {
                BookingGameInfo bookingGameInfo = (BookingGameInfo) this.fragment.bookingGames.get(i);
                if (bookingGameInfo.getGameInfo().getGameId() == gameId) {
                    bookingGameInfo.setUserBookingStatus(isFollow);
                    if (isFollow) {
                        // Each event moves the count by one: a total of 10 becomes 11 on follow
                        // and 9 on unfollow. The old status is not checked first, so a repeated
                        // event changes the count again.
                        bookingGameInfo.setTotalLike(bookingGameInfo.getTotalLike() + 1);
                    } else {
                        bookingGameInfo.setTotalLike(bookingGameInfo.getTotalLike() - 1);
                    }
                }
                i++;
            }
        }
        // rankGameList itself can be null, so it is checked before its inner list is read.
        if (this.fragment.rankGameList != null && !CollectionUtil.isEmpty(this.fragment.rankGameList.getRankGameList())) {
            for (UpComingRankGameInfo upComingRankGameInfo : this.fragment.rankGameList.getRankGameList()) {
                if (upComingRankGameInfo.getGameInfo().getGameId() == gameId) {
                    UpComingRankGameInfo info = upComingRankGameInfo;
                    info.setUserBookingStatus(isFollow);
                    if (isFollow) {
                        info.setTotalLike(upComingRankGameInfo.getTotalLike() + 1);
                    } else {
                        info.setTotalLike(upComingRankGameInfo.getTotalLike() - 1);
                    }
                }
            }
        }
        // setData runs even when no entry matched, and it receives upComingItems rather than
        // either of the two lists edited above.
        this.fragment.adapter.setData(this.fragment.upComingItems);
    }
}
