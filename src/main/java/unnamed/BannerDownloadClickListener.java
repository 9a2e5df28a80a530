package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.BannerGameInfoView;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Download button of the game under the home banner, by its state: 0 pauses, 1 installs, 4 opens
 * the game, anything else starts the download.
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
            case 0:
                downloads.pauseDownloadGame(gameInfo.getGameId());
                break;
            case 1:
                downloads.installGame(gameInfo.getGameId(), new InstallGameCallback(this, activity));
                break;
            case 4:
                downloads.startGame(gameInfo.getGameId(), gameInfo.getGameBundleId(), new StartGameCallback(this, activity));
                break;
            default:
                view.reportItemClick(gameInfo.getGameId());
                DownloadHelper.startDownload(activity, gameInfo);
                break;
        }
    }
}
