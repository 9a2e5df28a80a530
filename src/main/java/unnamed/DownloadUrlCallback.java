/*
 * Handles the reply to a download-link request for one game. On success it checks storage, chooses
 * the URL, schedules the download through GameManager and then tells the optional callback. On
 * failure it reports the error to the manager. On a retry it switches to the backup URL, unless
 * the stored URL is already that backup.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.DownloadUrlInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.util.NotifyHelper;

public class DownloadUrlCallback extends ResultCallback5 {
    public final GameManager task;
    public final int gameId;
    public final boolean retry;
    public final ResultCallback5 callback;

    public DownloadUrlCallback(GameManager task, Object attach, int gameId, boolean retry, ResultCallback5 callback) {
        super(attach);
        this.task = task;
        this.gameId = gameId;
        this.retry = retry;
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String msg, Object... response) {
        GameDownloadInfo downloadInfo = (GameDownloadInfo) getAttach();
        if (errCode == 0) {
            //解析返回的下载地址
            DownloadUrlInfo urlInfo = (DownloadUrlInfo)response[0];
            String url = urlInfo.gameDownloadUrl;
            String md5 = urlInfo.md5;
            // Stops when storage is unavailable or below the manager's minimum free bytes. In that
            // case nothing is scheduled and the callback is not called.
            if (!StorageChecker.isAvailable() || !StorageChecker.isAvailable(this.task.minStorageBytes)) {
                this.task.notifyNotEnoughStorage();
                return;
            }

            String tips = ResourceUtil.getString(R.string.download_start_tips);

            GameDownloadInfo info = this.task.dataCache.getDownloadInfo2(gameId);
            if (info != null) {
                if (!StringUtils2.isEmpty(info.downloadUrl)) {
                    // A URL already stored for this game takes precedence over the freshly
                    // returned one.
                    url = info.downloadUrl;
                }
                if (retry && !StringUtils2.isEmpty(info.downloadUrl) && !StringUtils2.isEmpty(urlInfo.gameBackupDownloadUrl)) {
                    Logger2.info("GameManager", "last Download failed, last url = " + info.downloadUrl + " backup url = " + urlInfo.gameBackupDownloadUrl);
                    // If the stored URL already equals the backup, this returns without scheduling
                    // and without calling the callback.
                    if (info.downloadUrl.equals(urlInfo.gameBackupDownloadUrl)) {
                        // 备用地址已经用过，不再重新下载
                        return;
                    } else {
                        url = urlInfo.gameBackupDownloadUrl;
                        // Switching URLs removes the old task and its notification and resets
                        // progress, so the download starts again from zero.
                        DownloadHelper.removeTask(info);
                        NotifyHelper.removeNotifyDownload(info.downloadUrl);
                        info.progress = 0.0f;
                    }

                }
            }

            this.task.scheduleStartResumeTask(gameId, url, md5);

            if (this.callback != null) {
                this.callback.onResult(0, tips);
            }

        } else {
            // When the manager's newDownloadCreated flag is set, the game's cached download entry
            // is removed before the failure is reported.
            if (this.task.newDownloadCreated) {
                this.task.dataCache.downloadInfoMap.remove(gameId);
            }
            // The attached download info supplies the state that is passed along with the failure.
            this.task.notifyDownloadFailure(gameId, downloadInfo.state, errCode, "获取下载链接失败:" + msg);
        }
    }
}
