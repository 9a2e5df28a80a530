/*
 * Runnable that updates a game's download-status notification once the download has succeeded. It
 * builds a title from the success format string and the game name, uses the install tip as the
 * status text, and reports progress 100 for the download URL.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;

/**
 * 下载游戏完成回调
 */
public class DownloadSuccessNotifier implements Runnable {

    public final GameDownloadListener2 owner;
    public final GameDownloadInfo info;

    public DownloadSuccessNotifier(GameDownloadListener2 owner, GameDownloadInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        final String title = ResourceUtil.formatString(R.string.download_game_success_msg_format, owner.gameInfo.getGameName());
        final String status = ResourceUtil.getString(R.string.download_install_tips);
        owner.downloadTask.notifyDownloadStatusNotification(info.downloadUrl, title, status, 100, false, true, "");
    }
}
