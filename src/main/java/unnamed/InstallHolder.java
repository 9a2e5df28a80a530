/*
 * Maps the download button's current state to one DownloadManager2 action for the card's game.
 * Install and start results come back through callbacks built on the owning adapter's context.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Download button of a card in the search "other games" list: pause, install, download (with the
 * card's tracking title as source) or start, by the button state.
 */
public class InstallHolder implements DownloadProgressBtn.ProgressBtnClickListener {
    public final SearchOtherGameAdapter.CardAdapter holder;
    public final GameInfo gameInfo;
    public final String title;

    public InstallHolder(SearchOtherGameAdapter.CardAdapter holder, GameInfo gameInfo, String title) {
        this.holder = holder;
        this.gameInfo = gameInfo;
        this.title = title;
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
                // A finished download is installed; InstallPackageCallback2 gets this holder and
                // the adapter's context.
                ServiceLocator.get(DownloadManager2.class).installGame(gameInfo.getGameId(),
                        new InstallPackageCallback2(this, holder.owner.context));
                break;
            //下载
            case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT:
            // An interrupted download and one not yet started both go through DownloadHelper. For
            // the cast to hold, the adapter's context must be a FragmentActivity.
            case GameDownloadInfo.STATE_WAIT_DOWNLOAD:
                DownloadHelper.startDownload((FragmentActivity) holder.owner.context, gameInfo, false, title);
                break;
            //启动游戏
            case GameDownloadInfo.STATE_OPEN:
                // An installed game is started with its game id and bundle id.
                ServiceLocator.get(DownloadManager2.class).startGame(gameInfo.getGameId(),
                        gameInfo.getGameBundleId(), new StartGameCallback(this, holder.owner.context));
                break;
            // Any other state does nothing.
            default:
                break;
        }
    }
}
