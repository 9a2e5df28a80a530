/*
 * Re-requests the unread message state on the game list fragment whenever the user has read the
 * message list.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IFocusMsgEvent;

public class UnreadMsgListener implements IFocusMsgEvent {

    public final GameListFragment fragment;

    public UnreadMsgListener(final GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onUserReadMsgList() {
        fragment.requestUnReadMsg();
    }
}
