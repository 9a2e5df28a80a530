/*
 * Gson TypeToken subclass whose generic superclass records the ArrayList<FocusGameMsgInfo> type,
 * carrying a booking message fragment along with it.
 */
package unnamed;

import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.model.FocusGameMsgInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FocusMsgListTask extends TypeToken<ArrayList<FocusGameMsgInfo>> {
    public final BookingMsgListFragment fragment;

    public FocusMsgListTask(BookingMsgListFragment bookingMsgListFragment) {
        this.fragment = bookingMsgListFragment;
    }
}
