package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The follow button: an unfollowed game opens its detail page in follow mode (login first), a
 * followed one opens it plainly.
 */
public class BookingLabelListener implements View.OnClickListener {
    public final BookingGameAdapter2 adapter;
    public final BookingGameInfo bookingInfo;

    public BookingLabelListener(BookingGameAdapter2 adapter, BookingGameInfo bookingInfo) {
        this.adapter = adapter;
        this.bookingInfo = bookingInfo;
    }

    @Override
    public void onClick(View v) {
        if (bookingInfo.getGameInfo() == null) {
            return;
        }
        NavigationUtil.getInstance().toNewGameDetail(v.getContext(), bookingInfo.getGameInfo().getGameId(),
                !bookingInfo.getUserBookingStatus());
    }
}
