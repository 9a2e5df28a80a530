/*
 * Handles the cloud game server response for the activity. On success with a session, it starts
 * status polling and the SDK session. On failure, it shows the message, clears a queuing state and
 * closes the activity.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.model.CGStatus;
import com.fenrelor.syb.model.TencentYunGameSeverInfo;

public class GameYunResultCallback extends ResultCallback5 {

    public final GameYunActivity activity;

    public GameYunResultCallback(GameYunActivity activity, Object target) {
        super(target);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String message, Object... objs) {
        if (0 == code) {
            TencentYunGameSeverInfo tencentYunGameSeverInfo = (TencentYunGameSeverInfo) objs[0];
            // A blank session on success does nothing. Otherwise polling is started before the SDK
            // is started with that session.
            if (!StringUtils2.isBlank(tencentYunGameSeverInfo.getServerSession())) {
                ServiceLocator.get(AppService.class).checkTCGHelper().startPolling();
                this.activity.tcgSdk.start(tencentYunGameSeverInfo.getServerSession());
            }
        } else {
            ToastUtil.showToast(this.activity, message);
            // Only a queuing state is reset; a playing state is kept before the activity finishes.
            if (ServiceLocator.get(AppService.class).checkTCGHelper().getCurrentStat().getStatus() == CGStatus.QUEUING) {
                ServiceLocator.get(AppService.class).checkTCGHelper().reset();
            }
            this.activity.finish();
        }
    }
}
