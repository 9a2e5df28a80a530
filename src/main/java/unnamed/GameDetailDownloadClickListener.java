/*
 * Maps each state of the detail page's download button to an action on the game in
 * GameDetailActivity.gameDetailInfo. An in-progress download is paused, a downloaded game is
 * installed, a waiting or interrupted one is downloaded, and an installed one is started. Install
 * and start get callback objects built around this listener and the activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

public final class GameDetailDownloadClickListener implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameDetailActivity activity;

    @Override // com.fenrelor.syb.widget.DownloadProgressBtn.ProgressBtnClickListener
    public final void onClick(int state, View view) {
        // Clicks are ignored until the detail info is loaded. STATE_YUN and unknown codes do nothing.
        if (this.activity.gameDetailInfo != null) {
            // An alias for this.activity, the same object; the waiting case reads through it.
            GameDetailActivity gameDetailActivity = this.activity;
            DownloadManager2 downloadManager;
            GameDetailNewInfo info;
            GameInfo gameBasicInfo;
            switch (state) {
                case GameDownloadInfo.STATE_IN_PROGRESS:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    // Pauses the running download by game id.
                    downloadManager.pauseDownloadGame(gameBasicInfo.getGameId());
                    break;
                case GameDownloadInfo.STATE_DOWNLOADED:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    // Installs the downloaded package, passing a PackageDeleteCallback built from
                    // this listener and the activity.
                    downloadManager.installGame(gameBasicInfo.getGameId(), new PackageDeleteCallback(this, activity));
                    break;
                // Waiting records the download and calls startDownLoad, then falls into paused for
                // the shared download call. Adding a break or reordering these cases drops that
                // step.
                case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                    info = gameDetailActivity.gameDetailInfo;
                    gameBasicInfo = info.getGameBasicInfo();
                    gameDetailActivity.onDownload(gameBasicInfo.getGameId());
                    // falls through to the download step
                case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
                    // Only waiting calls startDownLoad. Paused goes straight to the download.
                    if (state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
                        this.activity.startDownLoad();
                    }
                    // The final false and the activity's trackEventName are passed on to
                    // DownloadHelper.download unchanged.
                    DownloadHelper.download(this.activity, this.activity.gameDetailInfo.getGameBasicInfo(), false, this.activity.trackEventName);
                    break;
                case GameDownloadInfo.STATE_OPEN:
                    downloadManager = ServiceLocator.getService(DownloadManager2.class);
                    info = this.activity.gameDetailInfo;
                    int gameId = info.getGameBasicInfo().getGameId();
                    info = this.activity.gameDetailInfo;
                    // Launches the installed game by its id and bundle id, with a RequestCallback2
                    // for the reply.
                    downloadManager.startGame(gameId, info.getGameBasicInfo().getGameBundleId(), new RequestCallback2(this, activity));
                    break;
            }
        }
    }

    public GameDetailDownloadClickListener(GameDetailActivity gameDetailActivity) {
        this.activity = gameDetailActivity;
    }
}
