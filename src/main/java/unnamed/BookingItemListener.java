package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;

/**
 * A row of the upcoming-games list was tapped: its game's booking detail opens.
 */
public class BookingItemListener implements BookingGameAdapter.OnBookingSelectListener {
    public final UpComingGameFragment fragment;

    public BookingItemListener(UpComingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(BookingGameInfo bookingGameInfo) {
        fragment.followGame(bookingGameInfo);
    }
}
