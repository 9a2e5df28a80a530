/*
 * Routes a tap on a DownloadProgressBtn to DownloadManager2 by the button's current state, keyed
 * by the game id. Install and start report back through InstallGameCallback and StartGameCallback,
 * which receive this listener and the activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.BannerGameInfoView;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Download button of the game under the home banner, by its state: it pauses, installs or opens
 * the game, and anything else starts the download.
 */
public class BannerDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final BannerGameInfoView view;
    public final GameInfo gameInfo;
    public final FragmentActivity activity;

    public BannerDownloadClickListener(BannerGameInfoView view, GameInfo gameInfo, FragmentActivity activity) {
        this.view = view;
        this.gameInfo = gameInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(int state, View container) {
        DownloadManager2 downloads = ServiceLocator.get(DownloadManager2.class);
        switch (state) {
            case GameDownloadInfo.STATE_IN_PROGRESS:
                downloads.pauseDownloadGame(gameInfo.getGameId());
                break;
            case GameDownloadInfo.STATE_DOWNLOADED:
                downloads.installGame(gameInfo.getGameId(), new InstallGameCallback(this, activity));
                break;
            case GameDownloadInfo.STATE_OPEN:
                // Starting the game needs the bundle id as well as the game id.
                downloads.startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, activity));
                break;
            // Every state not matched above is first reported as an item click on the banner view
            // and then handed to DownloadHelper.startDownload.
            default:
                view.reportItemClick(gameInfo.getGameId());
                DownloadHelper.startDownload(activity, gameInfo);
                break;
        }
    }
}
