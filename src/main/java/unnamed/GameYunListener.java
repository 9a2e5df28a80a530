/*
 * Receives the cloud-game SDK's lifecycle callbacks for the cloud-game activity and turns them
 * into activity actions. Init success starts the game with the string the SDK supplies, init
 * failure may reset the shared helper, and connection success sets up the game view and keyboard.
 * The remaining callbacks only log or do nothing.
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.model.CGStatus;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.ScaleType;

public class GameYunListener implements ITcgListener {
    public final GameYunActivity activity;

    public GameYunListener(GameYunActivity gameYunActivity) {
        this.activity = gameYunActivity;
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onDrawFirstFrame() {
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onInitSuccess(String str) {
        Log.d("GameYunActivity", "qing onInitSuccess ");
        this.activity.startYunGame(str);
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onInitFailure(int i) {
        Log.d("GameYunActivity", "qing onInitFailure errorCode " + i);
        // The helper is reset only while it is still queuing; any other state is left as it is.
        if (ServiceLocator.get(AppService.class).checkTCGHelper().getCurrentStat().getStatus() == CGStatus.QUEUING) {
            ServiceLocator.get(AppService.class).checkTCGHelper().reset();
        }
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onConnectionSuccess() {
        Log.d("GameYunActivity", "qing onConnectionSuccess ");
        // Relative-touch cursor and aspect-fill scaling are applied again on every successful
        // connection.
        this.activity.gameView.setCursorType(CursorType.RELATIVE_TOUCH);
        this.activity.gameView.setScaleType(ScaleType.ASPECT_FILL);
        // The on-screen keyboard is enabled only when the activity holds keyboard JSON that is not
        // blank.
        if (!StringUtils2.isBlank(this.activity.keyboardJson)) {
            this.activity.controlView.setKeyboardEnabled(true);
        } else {
            this.activity.controlView.setKeyboardEnabled(false);
        }
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onConnectionTimeout() {
        Log.d("GameYunActivity", "qing onConnectionTimeout ");
    }

    @Override // com.tencent.tcgsdk.api.ITcgListener
    public void onConnectionFailure(int i, String str) {
        Log.d("GameYunActivity", "qing onConnectionFailure errorCode = " + i + " errorMsg = " + str);
    }
}
