/*
 * Click handler for the booking activity row on an upcoming game's page. Each tap logs a
 * booking_game_activity_click event with the activity's title, then opens the activity's URL in
 * the web view screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The booking activity row of an upcoming game's page opens the activity's page.
 */
public class BookingActivityClickListener implements View.OnClickListener {
    public final NewGameDetailActivity activity;
    public final BookingGameInfo bookingGameInfo;

    public BookingActivityClickListener(NewGameDetailActivity activity, BookingGameInfo bookingGameInfo) {
        this.activity = activity;
        this.bookingGameInfo = bookingGameInfo;
    }

    @Override
    public void onClick(View v) {
        PageTracker.track("booking_game_activity_click", bookingGameInfo.getActTitle());
        NavigationUtil.getInstance().toWebView(activity, bookingGameInfo.getActUrl());
    }
}
