/*
 * On every login state change, whether login or logout, reloads the fragment's home info for the
 * currently selected order tab; kickout notices are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.game.UpComingGameFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class LoginStateRefresher implements IAuthEvent {
    public final UpComingGameFragment fragment;

    public LoginStateRefresher(UpComingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isLogout) {
        fragment.requestHomeInfo(fragment.orderTypeTabs.getSelectedTabPosition());
    }

    @Override
    public void onUserKickout() {

    }
}
