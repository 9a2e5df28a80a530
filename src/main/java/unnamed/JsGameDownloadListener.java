/*
 * Reports download events for the presenter's one game to its callback, each as an ApiResult with
 * code 0 wrapping a JsDownloadBackInfo of game id, state and integer progress. Progress, pause and
 * state-change handlers read the current state and progress from DownloadManager2 through
 * ServiceLocator. Success and failure send fixed values instead. Every handler first matches the
 * game against the presenter's id and skips the report when the callback is null.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.JsDownloadBackInfo;

public class JsGameDownloadListener implements IGameEvent.IGameDownloadEvent {
    public final DownloadPresenter presenter;

    public JsGameDownloadListener(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speedFormat, String downloadSizeFormat) {
        // The progress, speed and size arguments are not used; the report comes from the manager's
        // stored info, and the cast truncates progress, e.g. 57.9 becomes 57.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameId);
        if (downloadInfo != null) {
            GameInfo gameInfo = downloadInfo.gameInfo;
            // The match uses the id inside the stored GameInfo, not the event's gameId, so a
            // missing GameInfo silently drops the event.
            if (gameInfo != null && gameInfo.getGameId() == DownloadPresenter.getGameId(presenter)) {
                if (DownloadPresenter.getCallback(presenter) != null) {
                    DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), downloadInfo.state, (int) downloadInfo.progress)));
                }
            }
        }
    }

    @Override
    public void onGameDownloadSuccess(int gameID) {
        if (DownloadPresenter.getGameId(presenter) == gameID) {
            if (DownloadPresenter.getCallback(presenter) != null) {
                // Success always reports state 1 and progress 100 without consulting the manager.
                DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), 1, 100)));
            }
        }
    }

    @Override
    public void onGameDownloadStateChange(int gameID) {
        // Only a state change for the presenter's own game is reported.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameID);
        // A game the manager has no info for is also dropped here.
        if (downloadInfo != null && DownloadPresenter.getGameId(presenter) == gameID) {
            if (DownloadPresenter.getCallback(presenter) != null) {
                DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), downloadInfo.state, (int) downloadInfo.progress)));
            }
        }
    }

    @Override
    public void onGameDownloadFailure(int gameID, int state, int errorCode, String statusMsg) {
        if (DownloadPresenter.getGameId(presenter) == gameID) {
            if (DownloadPresenter.getCallback(presenter) != null) {
                // Failure reports state 3 and progress 0, while the result code stays 0.
                DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), 3, 0)));
            }
            // The error is shown outside the callback check, so it appears even when no callback
            // is set.
            UiUtils.showDownloadError(presenter.host.context, errorCode, statusMsg);
        }
    }

    @Override
    public void onGameDownloadPause(int gameID) {
        // Pause follows the same lookup and GameInfo-id match as the progress handler.
        GameDownloadInfo downloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameID);
        if (downloadInfo != null) {
            GameInfo gameInfo = downloadInfo.gameInfo;
            if (gameInfo != null && gameInfo.getGameId() == DownloadPresenter.getGameId(presenter)) {
                if (DownloadPresenter.getCallback(presenter) != null) {
                    DownloadPresenter.getCallback(presenter).onResult(new ApiResult(0, new JsDownloadBackInfo(DownloadPresenter.getGameId(presenter), downloadInfo.state, (int) downloadInfo.progress)));
                }
            }
        }
    }

    /**
     * A restart sends no report; the next progress or state event carries the new state.
     */
    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {

    }
}
