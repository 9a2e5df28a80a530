/*
 * Copies a follow or unfollow event into the fragment's offline game list. The first entry whose
 * game id matches gets its booking flag set and its like total raised or lowered by one, and the
 * fragment is told its data changed. When the list is empty or no entry matches, nothing happens.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;

public class UserBookedFollowListener implements IFollowEvent {

    public final UserBookedGameFragment fragment;

    public UserBookedFollowListener(UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollow(int gameId, boolean isBooking) {
        if (!CollectionUtil.isEmpty(fragment.offlineGames)) {
            for (BookingGameInfo gameInfo : fragment.offlineGames) {
                if (gameInfo.getGameInfo().getGameId() == gameId) {
                    gameInfo.setUserBookingStatus(isBooking);
                    gameInfo.setTotalLike(isBooking ? gameInfo.getTotalLike() + 1 : gameInfo.getTotalLike() - 1);
                    fragment.onDataChanged();
                    break;
                }
            }
        }
    }
}
