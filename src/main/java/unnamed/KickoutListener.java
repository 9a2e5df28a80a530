/*
 * Closes the CG detail screen when the user is kicked out. Login-state changes are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.client.cg.control.CGDetailActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;

public final class KickoutListener implements IAuthEvent {
    public final CGDetailActivity activity;

    public KickoutListener(CGDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoginStateChange(boolean needShowLoginController, boolean needShowRegisterController) {
    }

    @Override
    public void onUserKickout() {
        // The same offline, log-in-again message is first shown as a short toast and then passed
        // to finishLogic.
        Toast.makeText(activity, "您已掉线，请重新登录", Toast.LENGTH_SHORT).show();
        activity.finishLogic("您已掉线，请重新登录");
    }
}
