/*
 * The isLogin and isVip flags are not read: every event, including a kickout, calls the same
 * requestData, so the task list is fetched again for whatever account state follows.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.NewUserTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/**
 * Any login change or kickout reloads the new-user tasks.
 */
public class NewUserTaskStateHandler implements IAuthEvent {
    public final NewUserTaskFragment fragment;

    public NewUserTaskStateHandler(NewUserTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isVip) {
        fragment.requestData();
    }

    @Override
    public void onUserKickout() {
        fragment.requestData();
    }
}
