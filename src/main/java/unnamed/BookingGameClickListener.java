/*
 * Click handler for one booking-game row that forwards the clicked BookingGameInfo to the
 * adapter's selection listener and logs a tracking event with the game's name.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;

public class BookingGameClickListener implements View.OnClickListener {
    public final BookingGameAdapter holder;
    public final BookingGameInfo gameInfo;

    public BookingGameClickListener(BookingGameAdapter holder, BookingGameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing and no event is logged.
        if (holder.listener != null) {
            // The event is logged only when both the info and its nested game info are present,
            // but selection still proceeds with a null or partial info.
            if (gameInfo != null && gameInfo.getGameInfo() != null) {
                PageTracker.logEvent("enter_attention_game_click", gameInfo.getGameInfo().getGameName());
            }
            holder.listener.onSelected(gameInfo);
        }
    }
}
