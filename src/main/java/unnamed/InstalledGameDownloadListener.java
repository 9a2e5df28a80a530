/*
 * Download-event listener for the installed-games screen. Only download state changes reach the
 * fragment, through updateInstalledGame(status). The other IGameDownloadEvent callbacks are
 * received here but have empty bodies.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public class InstalledGameDownloadListener implements IGameEvent.IGameDownloadEvent {
    public final InstalledGameFragment fragment;

    public InstalledGameDownloadListener(final InstalledGameFragment installedGameFragment) {
        this.fragment = installedGameFragment;
    }

    @Override
    public void onGameDownloadStateChange(int status) {
        // The status is passed on unchanged; no game id reaches the fragment from this callback.
        fragment.updateInstalledGame(status);
    }

    @Override
    public void onGameDownloadPause(int gameId) {

    }

    @Override
    public void onGameDownloadSuccess(int gameId) {

    }

    @Override
    public void onGameDownloadFailure(int component, int error, int gameId, String msg) {

    }

    @Override
    public void onGameDownloadProgress(int gameId, float speed, String downloadSize, String
            totalSize) {

    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo entity) {

    }
}
