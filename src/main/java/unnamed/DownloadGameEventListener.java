/*
 * Forwards each game download event to DownLoadGameFragment.updateDownloadGame with the affected
 * game's id, so the downloading list is updated one game at a time instead of being rebuilt as a
 * whole.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 下载中列表跟随下载事件刷新
 */
public class DownloadGameEventListener implements IGameEvent.IGameDownloadEvent {
    public final DownLoadGameFragment fragment;

    public DownloadGameEventListener(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
        // A restart event carries a whole GameDownloadInfo instead of an id. The id is taken from
        // its gameInfo, and if either is null, nothing is updated.
        if (gameDownloadInfo != null && gameDownloadInfo.gameInfo != null) {
            fragment.updateDownloadGame(gameDownloadInfo.gameInfo.getGameId());
        }
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        fragment.updateDownloadGame(gameId);
    }

    @Override
    public void onGameDownloadFailure(int gameId, int fileId, int error, String msg) {
        fragment.updateDownloadGame(gameId);
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speed, String remainTime) {
        fragment.updateDownloadGame(gameId);
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        fragment.updateDownloadGame(gameId);
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        fragment.updateDownloadGame(gameId);
    }
}
