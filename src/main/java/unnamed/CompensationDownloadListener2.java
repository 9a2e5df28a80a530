/*
 * Keeps a compensation game screen's download button in step with download events for that
 * screen's game. Failure and success compare the event's game id with activity.gameId directly.
 * Pause and progress look up the download info for activity.gameId in DownloadManager2 and apply
 * it only when that info's game id matches the event. A state change applies the stored state for
 * any event id, and restarts are ignored.
 */
package unnamed;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

public class CompensationDownloadListener2 implements IGameEvent.IGameDownloadEvent {
    public final CompensationGameActivity activity;

    public CompensationDownloadListener2(CompensationGameActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
        // A failure for another game is ignored; a matching one shows a toast and resets the
        // button to the wait-download state.
        if (this.activity.gameId == gameId) {
            UiUtils.toastError(this.activity, statusCode, message);
            this.activity.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        }
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadPause(int gameId) {
        // Uses the stored progress of the looked-up info; nothing changes if there is no info, no
        // gameInfo, or the ids differ.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(this.activity.gameId);
        if (downloadInfo != null) {
            GameInfo gameInfo = downloadInfo.gameInfo;
            if (gameInfo != null && gameInfo.getGameId() == gameId) {
                this.activity.downloadButton.setState(downloadInfo.state);
                this.activity.downloadButton.setProgress((int) downloadInfo.progress);
            }
        }
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc) {
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(this.activity.gameId);
        if (downloadInfo != null) {
            GameInfo gameInfo = downloadInfo.gameInfo;
            if (gameInfo != null && gameInfo.getGameId() == gameId) {
                this.activity.downloadButton.setState(downloadInfo.state);
                // Uses the event's progress rather than the stored value; the cast truncates, so
                // 42.9 shows as 42.
                this.activity.downloadButton.setProgress((int) progress);
            }
        }
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadStateChange(int gameId) {
        // Checks no game id, so any game's state-change event refreshes this button from the
        // stored state of the activity's game.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(this.activity.gameId);
        if (downloadInfo != null) {
            this.activity.downloadButton.setState(downloadInfo.state);
        }
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadSuccess(int gameId) {
        if (this.activity.gameId == gameId) {
            this.activity.downloadButton.setState(GameDownloadInfo.STATE_DOWNLOADED);
        }
    }
}
