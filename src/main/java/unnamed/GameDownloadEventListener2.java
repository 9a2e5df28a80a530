/*
 * Keeps a top-three rank card's download button in step with the download manager. Each event is
 * reduced to a game id, and events for other games are ignored. The button takes the stored
 * download state and progress, then switches to the open state if the game's bundle is installed.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

/**
 * Download events of the game on a top-three rank card: its button is redrawn with the new state.
 */
public class GameDownloadEventListener2 implements IGameEvent.IGameDownloadEvent {
    public final RankTopLinearLayout layout;

    public GameDownloadEventListener2(RankTopLinearLayout layout) {
        this.layout = layout;
    }

    private void refresh(int gameId) {
        // Events for every game arrive here. Only the card's own game counts, and a card without a
        // button ignores them all.
        if (gameId != layout.gameId || layout.downloadBtn == null) {
            return;
        }
        GameDownloadInfo info = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameId);
        if (info != null) {
            layout.downloadBtn.setState(info.state);
            // The float progress is truncated toward zero, so 42.9 shows as 42.
            layout.downloadBtn.setProgress((int) info.progress);
        }
        // This check comes after the download info, so an installed game shows open even when the
        // stored state differs or no info exists.
        if (layout.gameBundleId != null
                && ServiceLocator.get(DownloadManager2.class).isGameInstalled(layout.gameBundleId)) {
            layout.downloadBtn.setState(GameDownloadInfo.STATE_OPEN);
        }
    }

    @Override
    public void onGameDownloadFailure(int gameId, int errorCode, int statusCode, String message) {
        refresh(gameId);
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        refresh(gameId);
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String downloadSpeed, String progressDesc) {
        refresh(gameId);
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo downloadInfo) {
        // A restart brings download info instead of an id. Without the info or its game, nothing
        // is redrawn.
        if (downloadInfo != null && downloadInfo.gameInfo != null) {
            refresh(downloadInfo.gameInfo.getGameId());
        }
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        refresh(gameId);
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        refresh(gameId);
    }
}
