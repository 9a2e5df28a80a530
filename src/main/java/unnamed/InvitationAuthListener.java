/*
 * Login-state listener for the invitation screen. It requests the invitation again once a login
 * succeeds, and leaves the screen untouched on a failed login or a kick-out.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class InvitationAuthListener implements IAuthEvent {
    public final InvitationActivity activity;

    public InvitationAuthListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoginStateChange(boolean result, boolean firstTime) {
        if (result) {
            activity.requestInvitation();
        }
    }

    @Override
    public void onUserKickout() {

    }
}
