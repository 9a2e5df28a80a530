/*
 * Passes account events to the profile fragment, which resets to the guest UI when the user is
 * kicked out or when a login-state change reports failure.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class AuthEventListener implements IAuthEvent {
    public final MySelfFragment fragment;

    public AuthEventListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserKickout() {
        fragment.resetGuestUI();
    }

    @Override
    public void onUserLoginStateChange(boolean success, boolean isLogin) {
        // A successful state change leaves the UI as it is; in this method only a failed one falls
        // back to the guest UI.
        if (!success) {
            fragment.resetGuestUI();
        }
    }
}
