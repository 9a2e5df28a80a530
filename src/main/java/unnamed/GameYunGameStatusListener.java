package unnamed;

import android.util.Log;
import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.tencent.tcgsdk.api.IGameStatusListener;

/**
 * Marks the play screen's game as started once the remote game process is up (the time-left panel
 * is then kept hidden); a launch failure ends the session.
 */
public class GameYunGameStatusListener implements IGameStatusListener {
    public final GameYunActivity activity;

    public GameYunGameStatusListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameLaunchedSuccess(String gameId, String appName, String msg) {
        Log.d("GameYunActivity", "qing onGameLaunchedSuccess " + gameId + " " + msg);
        activity.isGameStarted = true;
        if (activity.timeDownView != null) {
            activity.timeDownView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGameLaunchedFailure(String gameId, String appName, String msg) {
        Log.d("GameYunActivity", "qing onGameLaunchedFailure " + gameId + " " + msg);
        activity.isGameStarted = false;
        activity.requestExitGameSDK();
    }
}
