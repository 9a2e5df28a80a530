/*
 * Auth-event listener tied to one LoginManager: login-state changes are ignored, and a kick-out
 * clears the local login unless the manager already reports a guest.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IAuthEvent;

/**
 * LoginManager's own listener: a kicked-out user loses the local login.
 */
public class LoginEventHandler implements IAuthEvent {
    public final LoginManager manager;

    public LoginEventHandler(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isVip) {
    }

    @Override
    public void onUserKickout() {
        if (!manager.isGuest()) {
            manager.clearLoginState();
        }
    }
}
