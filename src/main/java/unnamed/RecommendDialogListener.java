/*
 * Handles the recommend dialog's action by asking the GameYunActivity to exit the game SDK.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.widget.dialog.TcgGameRecommandDialog;

public class RecommendDialogListener implements TcgGameRecommandDialog.OnRecommendActionListener {
    public final GameYunActivity activity;

    public RecommendDialogListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.requestExitGameSDK();
    }
}
