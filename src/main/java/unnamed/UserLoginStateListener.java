/*
 * Reloads a UserBookedGameFragment when the user logs in; logouts and kickouts change nothing.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class UserLoginStateListener implements IAuthEvent {
    public final UserBookedGameFragment fragment;

    public UserLoginStateListener(UserBookedGameFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onUserLoginStateChange(boolean loginState, boolean autologin) {
        // autologin is not read, so automatic and manual logins reload alike; startRefresh runs
        // before requestData.
        if (loginState) {
            this.fragment.startRefresh();
            this.fragment.requestData();
        }

    }

    @Override
    public void onUserKickout() {
    }
}
