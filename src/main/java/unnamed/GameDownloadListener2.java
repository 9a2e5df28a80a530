/*
 * Handles the download events of one game task and keeps two GameDownloadInfo records in step: the
 * one given to this listener and the one dataCache holds for the same game id. Each progress event
 * updates both records, saves the map, sends a client event and refreshes the status-bar
 * notification. A success that carries package info records the package name, reports the state,
 * stores the entry under the task id and starts installation. A success without package info, and
 * any failure, remove or pause the task and report the error through GameManager.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

public class GameDownloadListener2 implements DownloadHelper.DownloadCallback {

    /**
     * This is the record created with the task. In onDownloadSuccess a parameter with the same
     * name hides it, so this.downloadInfo is needed to reach the field.
     */
    public final GameDownloadInfo downloadInfo;
    public final GameManager downloadTask;
    public final int taskId;
    public final GameInfo gameInfo;

    public GameDownloadListener2(GameManager downloadTask, int taskId, GameDownloadInfo downloadInfo,
                                 GameInfo gameInfo) {
        this.downloadTask = downloadTask;
        this.taskId = taskId;
        this.downloadInfo = downloadInfo;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onDownloadSuccess(GameDownloadInfo downloadInfo, PackageInfo packageInfo) {
        Logger2.d(downloadTask.tag, "download game " + taskId + " succ path " + downloadInfo.localFilePath);

        downloadInfo.reTryBackUpUrl = false;
        downloadInfo.state = GameDownloadInfo.STATE_DOWNLOADED;

        // A non-null packageInfo is taken to mean the file is an APK. A null one sends control to
        // the removal branch below.
        if (packageInfo != null) {
            downloadInfo.pkgName = packageInfo.packageName;

            // The cached record is looked up by game id rather than task id. The path is copied
            // from the field record, and progress is forced to 100.
            GameDownloadInfo downloadInfoCache = downloadTask.dataCache.getDownloadInfo2(downloadInfo.gameId);
            if (downloadInfoCache != null) {
                downloadInfoCache.pkgName = downloadInfo.pkgName;
                downloadInfoCache.localFilePath = this.downloadInfo.localFilePath;
                downloadInfoCache.progress = 100;
                downloadInfoCache.state = GameDownloadInfo.STATE_DOWNLOADED;
            }
            downloadTask.dataCache.saveDownloadInfoMap();
            Logger2.d(downloadTask.tag, "downloaded apk package name " + downloadInfo.pkgName);

            // notify client events
            EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class,
                    "onGameDownloadSuccess", taskId);

            ServiceLocator.get(DownloadManager2.class).reportGameDownloadState(taskId, 2);

            // add to downloaded list
            downloadTask.dataCache.putDownloadInfo(taskId, downloadInfo);
            downloadTask.dataCache.saveDownloadInfoMap();

            downloadTask.installGame(taskId, new NoOpResultCallback(this, downloadTask.context));

            // Posts the success notifier to the main thread instead of running it on the callback
            // thread.
            downloadTask.postToMainThread(new DownloadSuccessNotifier(this, downloadInfo));
            return;
        } else {
            Logger2.w(downloadTask.tag, "downloaded none apk file " + downloadInfo.localFilePath);
            // delete download task
            downloadTask.dataCache.downloadInfoMap.remove(taskId);

            GameDownloadInfo downloadInfoCache = downloadTask.dataCache.getDownloadInfo2(downloadInfo.gameId);
            if (downloadInfoCache != null) {
                downloadTask.dataCache.downloadInfoMap.remove(downloadInfoCache.gameId);
            }
            downloadTask.dataCache.saveDownloadInfoMap();

            String notApkTips = ResourceUtil.getString(R.string.download_not_an_apk_game_error_tips);
            downloadTask.notifyDownloadFailure(taskId,
                    2, -20002,
                    ResourceUtil.getFormattedString(R.string.download_game_failed_msg_format,
                            gameInfo.getGameName(), notApkTips));

            // notify status bar
            String failedTitle = ResourceUtil.getFormattedString(R.string.download_game_failed_title_format,
                    gameInfo.getGameName());
            downloadTask.notifyDownloadStatusNotification(downloadInfo.downloadUrl,
                    failedTitle,
                    notApkTips, 0, false, false,"");
        }
    }

    @Override
    public void onDownloadFailure(String downloadUrl, int errorCode, String errorMessage, String tips) {
        Logger2.w(downloadTask.tag, "onFailure download game %d, %s, %s", taskId, errorMessage, tips);

        // Marks the task as interrupted rather than removing it. The cached record copies the
        // progress and state so the task can be shown as paused.
        downloadInfo.state = GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT;

        GameDownloadInfo downloadInfoCache = downloadTask.dataCache.getDownloadInfo2(downloadInfo.gameId);
        if (downloadInfoCache != null) {
            downloadInfoCache.progress = downloadInfo.progress;
            downloadInfoCache.state = downloadInfo.state;
        }
        downloadTask.dataCache.saveDownloadInfoMap();

        // notify listeners
        downloadTask.notifyDownloadFailure(taskId, downloadInfo.state, errorCode, errorMessage);

        // set status bar message
        String pauseTitle = ResourceUtil.getFormattedString(R.string.download_game_pause_format, downloadInfo.gameName);
        String pauseContent = downloadInfo.notifyContentMsg;
        // For this one error code, the title becomes the plain game name and the body becomes the
        // tips text in place of the last progress message.
        if (errorCode == -100603) {
            pauseTitle = downloadInfo.gameName;
            pauseContent = tips;
        }

        // The float progress is truncated for the notification, so 57.9 shows as 57.
        downloadTask.notifyDownloadStatusNotification(downloadInfo.downloadUrl, pauseTitle, pauseContent,
                (int) (downloadInfo.progress),
                true, false,"");
    }

    @Override
    public void onDownloadProgress(String downloadUrl, float percent, int speedPerSecond, long total) {

        // notify client events
        String progressSpeed = ResourceUtil.getFormattedString(R.string.download_speed,
                FileUtils2.formatSpeed((float) speedPerSecond));

        // Turns percent of total bytes into megabytes with one decimal. For example, percent 50
        // and total 20971520 give 10485760 bytes, which shows as 10.0, while total shows as 20.0.
        String progressCurSize = String.format("%.1f", ((percent * total / 100) / (1024.0f * 1024.0f) * 1.0f));
        String progressTotalSize = String.format("%.1f", ((float) total * 1.0f/(1024.0f * 1024.0f)));
        String progressPercent = ResourceUtil.getFormattedString(R.string.download_percent_total_size,
                progressCurSize, progressTotalSize);
        EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadProgress",
                taskId, percent,
                progressSpeed,
                progressPercent
        );

        // update client progress
        float mbTotal = (float) total / (1024.0f * 1024.0f);
        // With the same numbers, this fills the progress format with 20.00MB and 50.0%.
        String notifyContentMsg = ResourceUtil.getFormattedString(R.string.download_game_progress_format,
                String.format("%.2fMB", mbTotal), String.format("%.1f%%", percent));

        downloadInfo.progress = percent;
        downloadInfo.notifyContentMsg = notifyContentMsg;
        downloadInfo.downloadedPercentTotalSize = progressPercent;
        downloadInfo.currentSize = progressCurSize;
        downloadInfo.totalSize = progressTotalSize;
        downloadInfo.downloadSpeed = progressSpeed;
        downloadInfo.remainTime = downloadTask.getDownloadRemainTime(percent, speedPerSecond, total);

        GameDownloadInfo downloadInfoCache = downloadTask.dataCache.getDownloadInfo2(downloadInfo.gameId);
        if (downloadInfoCache != null) {
            downloadInfoCache.progress = percent;
            downloadInfoCache.notifyContentMsg = notifyContentMsg;
            downloadInfoCache.downloadedPercentTotalSize = progressPercent;
        }
        // The map is saved on every progress event, so the stored progress follows the live
        // download.
        downloadTask.dataCache.saveDownloadInfoMap();

        // update status bar
        String progressTitle = ResourceUtil.getFormattedString(R.string.download_game_progress_msg_format,
                gameInfo.getGameName());
        downloadTask.notifyDownloadStatusNotification(downloadUrl, progressTitle, notifyContentMsg,
                (int) percent, true, false, "");
    }

    @Override
    public void onRestartDownload(GameDownloadInfo newDownloadInfo) {
        Logger2.d(downloadTask.tag, "onRestartDownload " + newDownloadInfo);
        // Replaces the task's entry with the new record and clears its retry flag before clients
        // are told about the restart.
        newDownloadInfo.reTryBackUpUrl = false;
        downloadTask.dataCache.putDownloadInfo(taskId, newDownloadInfo);

        EventCenter.notifyClients(IGameEvent.IGameDownloadEvent.class, "onGameDownloadRestart", newDownloadInfo);
    }
}
