/*
 * On click, opens the new-game detail screen for the booked game's id, using the owning adapter's
 * context and passing false as the last argument.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailClickListener3 implements View.OnClickListener {

    public final BookingGameAdapter2 owner;
    public final BookingGameInfo bookingInfo;

    public GameDetailClickListener3(BookingGameAdapter2 owner, BookingGameInfo bookingInfo) {
        this.owner = owner;
        this.bookingInfo = bookingInfo;
    }

    @Override
    public void onClick(View v) {
        // The game id is boxed with Integer.valueOf before being handed to the navigation call.
        NavigationUtil.getInstance().toNewGameDetail(BookingGameAdapter2.getContext(owner),
                Integer.valueOf(bookingInfo.getGameInfo().getGameId()),false);
    }
}
