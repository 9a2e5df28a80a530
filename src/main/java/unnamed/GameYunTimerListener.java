/*
 * When the countdown ends, it logs the event, cancels the jobs of the helper returned by the app
 * service, then asks the activity to leave the game SDK.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

public class GameYunTimerListener implements CountDownManager.FinishListener {

    public final GameYunActivity activity;

    public GameYunTimerListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Log.d("GameYunActivity", "qing timer onFinish ");
        ServiceLocator.get(AppService.class).checkTCGHelper().cancelJobs();
        activity.requestExitGameSDK();
    }
}
