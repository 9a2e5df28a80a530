/*
 * Item click handler for the user's booked-games list: it opens the tapped game's detail page,
 * using the fragment's context.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A booked game opens its detail page.
 */
public class BookingItemClickListener implements BookingGameAdapter2.BookingItemClickListener {
    public final UserBookedGameFragment fragment;

    public BookingItemClickListener(UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BookingGameInfo gameInfo) {
        // A null entry, or one without a game, is ignored instead of opening a page with no id.
        if (gameInfo == null || gameInfo.getGameInfo() == null) {
            return;
        }
        NavigationUtil.getInstance().toNewGameDetail(fragment.getContext(), gameInfo.getGameInfo().getGameId(), false);
    }
}
