/*
 * Opens the booking page of the game in a booked-game message when its details are clicked. The
 * adapter supplies the context, and the message is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * "Details" of a booked-game message: the game's booking page.
 */
public class FocusDetailClickListener implements View.OnClickListener {
    public final FocusMsgAdapter adapter;
    public final FocusMsgInfo info;

    public FocusDetailClickListener(FocusMsgAdapter adapter, FocusMsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The message must be a FocusGameMsgInfo or the cast throws. A message without game info
        // ignores the click.
        FocusGameMsgInfo msgInfo = (FocusGameMsgInfo) info;
        if (msgInfo.getGameInfo() != null) {
            NavigationUtil.getInstance().toNewGameDetail(adapter.context, msgInfo.getGameInfo().getGameId(), false);
        }
    }
}
