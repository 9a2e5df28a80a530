/*
 * Turns a click on a search result's download button into the action for the game's current state.
 * It pauses, installs, starts a download or launches the game, each keyed by the game's id,
 * through the shared DownloadManager2 service or DownloadHelper. A click type that matches none of
 * the five states does nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * 下载控制状态监听
 */
public class DownloadButtonClickListener5 implements DownloadProgressBtn.ProgressBtnClickListener {
    public final GameSearchAdapter.GameSearchCardAdapter owner;
    public final GameInfo gameInfo;

    public DownloadButtonClickListener5(GameSearchAdapter.GameSearchCardAdapter owner, GameInfo gameInfo) {
        this.owner = owner;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(int clickType, View view) {
        switch (clickType) {
            //暂停
            case GameDownloadInfo.STATE_IN_PROGRESS:
                ServiceLocator.get(DownloadManager2.class).pauseDownloadGame(gameInfo.getGameId());
                break;
            //安装
            case GameDownloadInfo.STATE_DOWNLOADED:
                // The install and launch callbacks receive this listener and the adapter's
                // context.
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new InstallGameCallback(this, GameSearchAdapter.getContext(owner.outer)));
                break;
            //下载
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            // Both start a download. Waiting first records the download click and
            // search_result_download.
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                if (clickType == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
                    GameSearchAdapter.trackDownloadClick(owner.outer, gameInfo.getGameId());
                    PageTracker.trackEvent("search_result_download", gameInfo.getGameName());
                }
                // The adapter context must be a FragmentActivity for this cast to succeed.
                // "搜索结果列表" is passed along as the download source label.
                DownloadHelper.startDownload((FragmentActivity) GameSearchAdapter.getContext(owner.outer), gameInfo, false, "搜索结果列表");
                break;
            //启动游戏
            case GameDownloadInfo.STATE_OPEN:
                // Launching needs both the game id and its bundle id.
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(),
                        gameInfo.getGameBundleId(), new GameSearchResultCallback(this, GameSearchAdapter.getContext(owner.outer)));
                break;
        }
    }
}
