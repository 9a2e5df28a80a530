/*
 * Dialog button handler on the game task detail screen. For a native game it starts a download.
 * For an H5 game it launches the game through the download manager, with a callback tied to this
 * listener and the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.model.ScoreTaskCashInfo;

public class GameTaskDetailDialogListener implements DialogInterface.OnClickListener {
    public final GameTaskDetailActivity activity;
    public final boolean isH5;
    public final ScoreTaskCashInfo info;

    public GameTaskDetailDialogListener(GameTaskDetailActivity activity, boolean isH5, ScoreTaskCashInfo info) {
        this.activity = activity;
        this.isH5 = isH5;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The isH5 flag fixed at construction picks the branch. The button index in which is not
        // read, so every button of the dialog acts the same way.
        if (!isH5)
            DownloadHelper.startDownload(activity, info.getGameInfo());
        else {
            DownloadManager2 helper = ServiceLocator.get(DownloadManager2.class);
            helper.startGame(info.getGameInfo().getGameId(), info.getGameInfo().getGameBundleId(), new TaskDetailStartGameCallback(this, activity));
        }
    }
}
