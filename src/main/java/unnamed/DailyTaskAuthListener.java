/*
 * Reloads the daily task fragment's data whenever the user is kicked out or the login state
 * changes, ignoring the login and VIP flags it receives.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.DailyTaskFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class DailyTaskAuthListener implements IAuthEvent {
    public final DailyTaskFragment fragment;

    public DailyTaskAuthListener(DailyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserKickout() {
        this.fragment.requestData();
    }

    @Override // com.fenrelor.syb.manager.event.IAuthEvent
    public void onUserLoginStateChange(boolean isLogin, boolean isVip) {
        this.fragment.requestData();
    }
}
