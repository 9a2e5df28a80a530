package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Maps the state code from DownloadProgressBtn to a download action for the game on the detail
 * page.
 */
public final class GameDetailDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameDetailActivity activity;

    @Override // com.fenrelor.syb.widget.DownloadProgressBtn.ProgressBtnClickListener
    public final void onClick(int i, View view) {
        // Clicks are ignored until the detail info is loaded. Codes other than 0 to 4 do nothing.
        if (this.activity.gameDetailInfo != null) {
            GameDetailActivity gameDetailActivity = this.activity;
            DownloadManager2 downloadManager;
            GameDetailNewInfo info;
            GameInfo gameBasicInfo;
            switch (i) {
                case 0:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    // Code 0 pauses the download.
                    downloadManager.pauseDownloadGame(gameBasicInfo.getGameId());
                    break;
                case 1:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    // Code 1 installs the package and passes a PackageDeleteCallback.
                    downloadManager.installGame(gameBasicInfo.getGameId(), new PackageDeleteCallback(this, activity));
                    break;
                // Code 3 records the download and calls startDownLoad, then falls into code 2 for
                // the shared download call. Adding a break or reordering these cases drops that
                // step.
                case 3:
                    info = gameDetailActivity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    gameDetailActivity.onDownload(gameBasicInfo.getGameId());
                    // falls through to the download step
                case 2:
                    // Only code 3 calls startDownLoad. Code 2 goes straight to the download.
                    if (i == 3) {
                        this.activity.startDownLoad();
                    }
                    DownloadHelper.download(this.activity, this.activity.gameDetailInfo.getGameBasicInfo(), false, this.activity.trackEventName);
                    break;
                case 4:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    int gameId = info.getGameBasicInfo().getGameId();
                    info = this.activity.gameDetailInfo;
                    // Code 4 launches the game by id and bundle id.
                    downloadManager.startGame(gameId, info.getGameBasicInfo().getGameBundleId(), new RequestCallback2(this, activity));
                    break;
            }
        }
    }

    public GameDetailDownloadClickListener(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }
}
