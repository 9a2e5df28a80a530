/*
 * Reacts to authentication events for a GameTaskFragment. Any login-state change, whatever the old
 * and new values, and any kick-out make the fragment request its data again.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class GameTaskLoginListener implements IAuthEvent{
    public final GameTaskFragment fragment;

    public GameTaskLoginListener(GameTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean oldIsLogined, boolean isLogined) {
        this.fragment.requestData();
    }

    @Override
    public void onUserKickout() {
        this.fragment.requestData();
    }
}
