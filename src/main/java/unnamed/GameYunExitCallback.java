/*
 * Handles any result the same way, whatever its code: shows the exit toast, cancels the jobs of
 * the app service's checked helper, then stops and finishes the activity.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

public class GameYunExitCallback extends ResultCallback5 {

    public final GameYunActivity activity;

    public GameYunExitCallback(GameYunActivity activity, Object owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String r, Object... ext) {
        ToastUtil.showToast(activity, "已经退出游戏");
        ServiceLocator.get(AppService.class).checkTCGHelper().cancelJobs();
        activity.stop();
        activity.finish();
    }

}
