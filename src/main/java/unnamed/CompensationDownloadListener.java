/*
 * Maps a tap on the compensation screen's download button to the download-manager action matching
 * its current state: pause, start, install or launch. Each action uses the game id from the
 * activity's loaded gameDetail. Install and launch receive callbacks built from this listener and
 * the activity, so their results return to that screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class CompensationDownloadListener implements DownloadProgressBtn.ProgressBtnClickListener {

    public final CompensationGameActivity activity;

    public CompensationDownloadListener(CompensationGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int downloadStatus, View view) {
        // Until the game detail has loaded, taps are ignored. Every branch below reads gameDetail
        // and would otherwise throw on null.
        if (activity.gameDetail == null)
            return;
        switch (downloadStatus) {
            case GameDownloadInfo.STATE_IN_PROGRESS:
                // A running download is paused.
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(activity.gameDetail.getGameBasicInfo().getGameId());
                break;
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                // Waiting runs onClickDownload first, then starts the download like paused.
                activity.onClickDownload(activity.gameDetail.getGameBasicInfo().getGameId());
                // falls through to start the download
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
                // Both the waiting and interrupted states reach this point: the download is
                // started and tracked with the game name.
                DownloadHelper.startDownload(activity, activity.gameDetail.getGameBasicInfo());
                PageTracker.logEvent("event_compensation_download", activity.gameDetail.getGameBasicInfo().getGameName());
                break;
            // Downloaded installs the package. Open launches the game. Other statuses are
            // ignored.
            case GameDownloadInfo.STATE_DOWNLOADED:
                // The install callback is given this listener and the activity, so the install
                // outcome is handled against this screen.
                ServiceLocator.get(DownloadManager2.class).installGame(activity.gameDetail.getGameBasicInfo().getGameId(), new InstallPackageCallback(this, activity));
                break;
            case GameDownloadInfo.STATE_OPEN:
                // Launching needs both the game id and its bundle id.
                ServiceLocator.get(DownloadManager2.class).startGame(activity.gameDetail.getGameBasicInfo().getGameId(), activity.gameDetail.getGameBasicInfo().getGameBundleId(), new CompensationStartGameCallback(this, activity));
                break;
            default:
        }
    }
}
