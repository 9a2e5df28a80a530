package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public class CompensationDownloadListener implements DownloadProgressBtn.ProgressBtnClickListener {

    public final CompensationGameActivity activity;

    public CompensationDownloadListener(CompensationGameActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens until the game detail is loaded.
     */
    @Override
    public void onClick(int downloadStatus, View view) {
        if (activity.gameDetail == null)
            return;
        switch (downloadStatus) {
            case 0:
                // Status 0 pauses the download.
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(activity.gameDetail.getGameBasicInfo().getGameId());
                break;
            case 3:
                // Status 3 runs onClickDownload first, then starts the download like status 2.
                activity.onClickDownload(activity.gameDetail.getGameBasicInfo().getGameId());
                // falls through to start the download
            case 2:
                DownloadHelper.startDownload(activity, activity.gameDetail.getGameBasicInfo());
                PageTracker.logEvent("event_compensation_download", activity.gameDetail.getGameBasicInfo().getGameName());
                break;
            // Status 1 installs the package. Status 4 launches the game. Other statuses are
            // ignored.
            case 1:
                ServiceLocator.get(DownloadManager2.class).installGame(activity.gameDetail.getGameBasicInfo().getGameId(), new InstallPackageCallback(this, activity));
                break;
            case 4:
                ServiceLocator.get(DownloadManager2.class).startGame(activity.gameDetail.getGameBasicInfo().getGameId(), activity.gameDetail.getGameBasicInfo().getGameBundleId(), new CompensationStartGameCallback(this, activity));
                break;
            default:
        }
    }
}
