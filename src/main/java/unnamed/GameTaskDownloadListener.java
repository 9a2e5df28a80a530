/*
 * Dialog button handler in the score-task list. It records the game as tracked on the adapter,
 * then either downloads a native game or launches an H5 game, logging a separate analytics event
 * for each path.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.ScoreTaskCashInfo;

public class GameTaskDownloadListener implements DialogInterface.OnClickListener {
    public final ScoreTaskAdapter host;
    public final ScoreTaskCashInfo info;
    public final boolean isH5;

    public GameTaskDownloadListener(ScoreTaskAdapter host, ScoreTaskCashInfo info, boolean isH5) {
        this.host = host;
        this.info = info;
        this.isH5 = isH5;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The game is recorded before branching, so both the download and the launch path mark it.
        ScoreTaskAdapter.trackDownloadFor(host, info.getGameInfo().getGameId());
        if (!isH5) {
            PageTracker.logEvent("event_game_task_download", info.getGameInfo().getGameName());
            // The adapter's context is cast to FragmentActivity. A plain Context host would throw
            // ClassCastException here.
            DownloadHelper.startDownload((FragmentActivity) ScoreTaskAdapter.getContext(host), info.getGameInfo());
        } else {
            PageTracker.logEvent("event_game_task_h5_start", info.getGameInfo().getGameName());
            DownloadManager2 helper = ServiceLocator.get(DownloadManager2.class);
            // H5 games are started directly by id and bundle id, with a StartGameCallback bound to
            // this listener and the adapter's context.
            helper.startGame(info.getGameInfo().getGameId(), info.getGameInfo().getGameBundleId(), new StartGameCallback(this, ScoreTaskAdapter.getContext(host)));
        }
    }
}
