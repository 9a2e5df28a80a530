/*
 * Reloads the task detail activity's data whenever the user is kicked out or the login state
 * changes, regardless of the new state or whether the session expired.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class GameTaskAuthListener implements IAuthEvent {
    public final GameTaskDetailActivity activity;

    public GameTaskAuthListener(GameTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserKickout() {
        activity.requestData();
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isSessionExp) {
        activity.requestData();
    }
}
