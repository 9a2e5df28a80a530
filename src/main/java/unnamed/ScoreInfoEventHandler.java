package unnamed;

import com.fenrelor.syb.client.scorecenter.ScoreInfoFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

/**
 * Any login change or kickout reloads the sign-in header of the credit center.
 */
public class ScoreInfoEventHandler implements IAuthEvent {
    public final ScoreInfoFragment fragment;

    public ScoreInfoEventHandler(ScoreInfoFragment fragment) {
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
