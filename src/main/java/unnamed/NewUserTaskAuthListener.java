/*
 * Reloads the new-user task data whenever the user is kicked out or the login state changes,
 * whatever the new state or its cause.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class NewUserTaskAuthListener implements IAuthEvent {

    public final NewUserTaskFragment fragment;

    @Override
    public void onUserKickout() {
        this.fragment.requestData();
    }

    @Override
    public void onUserLoginStateChange(boolean isLogined, boolean fromUserAction) {
        this.fragment.requestData();
    }

    public NewUserTaskAuthListener(NewUserTaskFragment fragment) {
        this.fragment = fragment;
    }
}
