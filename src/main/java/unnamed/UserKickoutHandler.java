package unnamed;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * On a screen that needs login: when the account is kicked out, tells the user and opens login.
 */
public class UserKickoutHandler implements IAuthEvent {
    public final BaseActivity activity;

    public UserKickoutHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isVip) {
    }

    @Override
    public void onUserKickout() {
        if (activity.isFinishing()) {
            return;
        }
        UiUtils.showToast(activity, "登录已失效，请重新登录");
        NavigationUtil.getInstance().toLogin(activity, true);
    }
}
