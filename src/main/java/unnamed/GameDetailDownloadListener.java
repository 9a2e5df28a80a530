/*
 * Keeps the game detail screen's download button in step with download events. Progress, pause and
 * state-change events look up the download record for the screen's own game id in the download
 * manager and copy that record's state onto the button. Success and failure instead compare the
 * event's game id with the screen's id and set a fixed state. Restart events are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 游戏详情界面，游戏下载监听
 *
 */
public final class GameDetailDownloadListener implements IGameEvent.IGameDownloadEvent {

    public final GameDetailActivity activity;

    public GameDetailDownloadListener(final GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameDownloadProgress(int gid, float progress, String downloadSpeed, String dataSize) {
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(activity.getMGameId());
        if (info != null) {
            // The button is updated only when the record belongs to the game this event reports,
            // so progress from another download does not move it.
            if (info.gameInfo != null && info.gameInfo.getGameId() == gid) {
                activity.downloadBtn.setState(info.state);
                // The float progress is truncated, so 42.9 shows as 42.
                activity.downloadBtn.setProgress((int) progress);
            }
        }
    }

    @Override
    public void onGameDownloadPause(int gid) {
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(activity.getMGameId());
        if (info != null) {
            if (info.gameInfo != null && info.gameInfo.getGameId() == gid) {
                activity.downloadBtn.setState(info.state);
                // A pause event carries no progress, so the button shows the progress stored in
                // the record.
                activity.downloadBtn.setProgress((int) info.progress);
            }
        }
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {

    }

    @Override
    public void onGameDownloadStateChange(int gid) {
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(activity.getMGameId());
        // No game id is compared here, so any state change refreshes the button from this screen's
        // record.
        if (info != null) {
            activity.downloadBtn.setState(info.state);
        }
    }

    @Override
    public void onGameDownloadSuccess(final int gid) {
        if (activity.getMGameId() == gid) {
            activity.downloadBtn.setState(GameDownloadInfo.STATE_DOWNLOADED);
        }
    }

    @Override
    public void onGameDownloadFailure(final int gid, final int resultCode, final int dlState, final String dialogTipsInfo) {
        if (activity.getMGameId() == gid) {
            // The toast is built from the reported download state and tip text, and the button
            // then goes back to the wait-download state.
            UiUtils.toastError(activity, dlState, dialogTipsInfo);
            activity.downloadBtn.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
    }

}
