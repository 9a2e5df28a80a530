/*
 * Reloads the task picture fragment's detail data when the user is kicked out, and on any login
 * state change, whatever the two flags say.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.manager.event.IAuthEvent;

public class TaskPictureAuthListener implements IAuthEvent {
    public final GameTaskPictureFragment fragment;

    public TaskPictureAuthListener(GameTaskPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isPreLogin) {
        fragment.requestTaskDetailData();
    }

    @Override
    public void onUserKickout() {
        fragment.requestTaskDetailData();
    }
}
