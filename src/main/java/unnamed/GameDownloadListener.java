/*
 * Forwards game download events to a game list fragment. Success, failure, pause and state changes
 * each make the fragment re-check whether downloads have finished. Progress updates restart its
 * animation, restart events are ignored, and success also logs a download-complete event.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 游戏下载监听
 */
public class GameDownloadListener implements IGameEvent.IGameDownloadEvent {

    public final GameListFragment fragment;

    public GameDownloadListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {

    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        fragment.checkGameDownLoadFinish();
        // The first argument is left empty and the game id is sent as text.
        LogFacade.logEventDetailed("", "Download_Complete_Click", String.valueOf(gameId));
    }

    @Override
    public void onGameDownloadFailure(int gameId, int progress, int what, String extra) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speedStr, String restTimeStr) {
        fragment.startAnimation();
    }
}
