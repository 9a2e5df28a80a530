/*
 * Opens the detail page of the game in a booked-game message when its game row is clicked. The
 * adapter supplies the context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The game row of a booked-game message: the game's detail page.
 */
public class FocusGameInfoClickListener implements View.OnClickListener {
    public final FocusMsgAdapter adapter;
    public final FocusMsgInfo info;

    public FocusGameInfoClickListener(FocusMsgAdapter adapter, FocusMsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The message must be a FocusGameMsgInfo or the cast throws. A message without game info
        // ignores the click.
        FocusGameMsgInfo msgInfo = (FocusGameMsgInfo) info;
        if (msgInfo.getGameInfo() != null) {
            // Both the id and the whole game info are passed, so the detail page gets the id and
            // the game object together.
            NavigationUtil.getInstance().toGameDetailInfo(adapter.context, msgInfo.getGameInfo().getGameId(),
                    msgInfo.getGameInfo(), "预约消息");
        }
    }
}
