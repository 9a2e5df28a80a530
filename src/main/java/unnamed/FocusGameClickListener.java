/*
 * Starts the download of a booked game's package from its message row. The adapter supplies the
 * context, and the message is fixed when the listener is built.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

/**
 * Download button of a booked-game message: the booked game (now released) downloads.
 */
public class FocusGameClickListener implements View.OnClickListener {
    public final FocusMsgAdapter adapter;
    public final FocusMsgInfo info;

    public FocusGameClickListener(FocusMsgAdapter adapter, FocusMsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        FocusGameMsgInfo msgInfo = (FocusGameMsgInfo) info;
        // DownloadHelper.download takes a FragmentActivity, so the click does nothing unless the
        // message has game info and the adapter's context is such an activity.
        if (msgInfo.getGameInfo() != null && adapter.context instanceof FragmentActivity) {
            DownloadHelper.download((FragmentActivity) adapter.context, msgInfo.getGameInfo(), false, "预约消息");
        }
    }
}
