/*
 * Handles clicks on a home-list game's download progress button by turning the button's current
 * state into one action: pause an active download, install a finished one, start a download, or
 * launch the installed game. The game comes from the constructor; the adapter supplies the
 * context, the page source and the click notification.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class DownloadButtonClickListener2 implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameInfo gameInfo;
    public final HomeListAdapter adapter;

    public DownloadButtonClickListener2(HomeListAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override // com.fenrelor.syb.widget.DownloadProgressBtn.ProgressBtnClickListener
    public void onClick(int state, View view) {
        // States without a case here ignore the click.
        switch (state) {
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(this.gameInfo.getGameId());
                return;
            case GameDownloadInfo.STATE_DOWNLOADED:
                // The install and launch results go to callbacks built from this listener and the
                // adapter's context.
                ServiceLocator.get(DownloadManager2.class).installGame(this.gameInfo.getGameId(), new InstallGameCallback(this, HomeListAdapter.contextOf(this.adapter)));
                return;
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // Both download, but only waiting records the tracking event and notifies
                // the adapter.
                if (state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
                    PageTracker.trackEvent("home_nav_list_download", this.gameInfo.getGameName());
                    this.adapter.onDownloadButtonClick(this.gameInfo.getGameId(), this.gameInfo.getGameName());
                }
                // The adapter's context is cast to FragmentActivity, so this path fails unless the
                // adapter was created with one; the false flag and pageSource pass through
                // unchanged.
                DownloadHelper.download((FragmentActivity) HomeListAdapter.contextOf(this.adapter), this.gameInfo, false, this.adapter.pageSource);
                return;
            case GameDownloadInfo.STATE_OPEN:
                // Launching needs both the numeric game id and the game's bundle id.
                ServiceLocator.get(DownloadManager2.class).startGame(this.gameInfo.getGameId(), this.gameInfo.getGameBundleId(), new StartGameCallback(this, HomeListAdapter.contextOf(this.adapter)));
                return;
            default:
                return;
        }
    }
}
