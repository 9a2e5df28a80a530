/*
 * Listener for one file download that keeps DownloadHelper's downloading and retry maps and the
 * caller's callback in step with the request's outcome. A failure with id 1, logged as an md5
 * checksum error, deletes the file and drops the task entirely; other failures either auto-restart
 * with a higher count or are reported, with a no-space message when storage is short, and parked
 * in the retry map. Success hands off to DownloadSuccessTask on TaskExecutor, and progress events
 * are throttled before reaching the callback.
 */
package unnamed;

import android.util.Pair;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

public class DownloadListener2 extends FileDownListener {

    public final GameDownloadInfo downloadInfo;
    public final DownloadHelper.DownloadCallback callback;
    public final String savePath;
    public final boolean autoRetry;
    /**
     * Restart count carried across listener instances: auto retry passes count + 1, and both auto
     * retry and parking in the retry map require it to be below 8.
     */
    public final int retryCount;
    /**
     * Starting at 0 lets the first progress event pass the 700 ms gate.
     */
    public long lastProgressTime = 0;
    /**
     * Seeded from the stored progress, so a resumed download reports only once it moves 0.1
     * percentage points past where it left off.
     */
    public float lastProgress;
    public long lastDownloaded = 0;

    public DownloadListener2(GameDownloadInfo downloadInfo, int retryCount, DownloadHelper.DownloadCallback callback, String savePath, boolean autoRetry) {
        this.lastProgress = downloadInfo.progress;
        this.downloadInfo = downloadInfo;
        this.retryCount = retryCount;
        this.callback = callback;
        this.savePath = savePath;
        this.autoRetry = autoRetry;
    }

    @Override
    public void onDownLoadFail(FileDownLoadRequest request, int id, String errorMsg, File target) {
        super.onDownLoadFail(request, id, errorMsg, target);

        int statusCode = request.getStatusCode();
        Logger2.debug(DownloadHelper.getTag(), "onDownLoadFail:" + errorMsg);
        if (id == 1) {
            Logger2.error(DownloadHelper.getTag(), "md5 check sum error");
            // If deleting target fails, falls back to deleting the file at savePath; the result of
            // that second delete is ignored.
            if (!target.delete()) {
                new File(savePath).delete();
            }
            callback.onDownloadFailure(request.getUrl(), -100603,
                    ResourceUtil.getString(R.string.download_tips_for_invalid_md5),
                    ResourceUtil.getString(R.string.download_tips_for_invalid_md5));
            // The task leaves both maps and progress resets to 0, so this path never parks the
            // download for a later retry.
            DownloadHelper.getDownloadingTasks().remove(downloadInfo.downloadUrl);
            DownloadHelper.getRetryTasks().remove(downloadInfo.downloadUrl);
            downloadInfo.progress = 0;
            DownloadHelper.releaseUrl(request.getUrl());
            return;
        }
        String tips = ResourceUtil.getString(R.string.download_game_failed);
        String retryTips = ResourceUtil.getString(R.string.download_game_retry_tips);
        // Auto retry needs the flag, fewer than 8 prior retries, and the url still in the
        // downloading map. Example: retryCount 7 restarts with 8, and the next failure of that run
        // falls through because 8 < 8 is false.
        if (autoRetry && retryCount < 8 && DownloadHelper.getDownloadingTasks().containsKey(downloadInfo.downloadUrl)) {

            Logger2.info(DownloadHelper.getTag(), "auto retry for %d %s %d %d", downloadInfo.gameId, downloadInfo.downloadUrl, statusCode, retryCount);
            DownloadHelper.getDownloadingTasks().remove(downloadInfo.downloadUrl);
            DownloadHelper.restart(downloadInfo, true, retryCount + 1, callback);
            if (callback != null) {
                callback.onRestartDownload(downloadInfo);
            }
            return;
        }
        // Checked only when the length is known; the storage in use (external or internal) must
        // have room for the whole content length, otherwise both messages switch to the no-space
        // text.
        if (request.getContentLength() > 0 && ((StorageChecker.usesExternalStorage() && !StorageChecker.hasEnoughExternalSpace(request.getContentLength()))
                || (!StorageChecker.usesExternalStorage() && !StorageChecker.hasEnoughInternalSpace(request.getContentLength())))) {

            Logger2.error(DownloadHelper.getTag(), "download failed space not enough");
            tips = ResourceUtil.getString(R.string.download_game_failed_no_enough_space);
            retryTips = ResourceUtil.getString(R.string.download_game_failed_no_enough_space);
        }
        if (callback != null) {
            callback.onDownloadFailure(request.getUrl(), -20004, tips, retryTips);
        }
        DownloadHelper.getDownloadingTasks().remove(downloadInfo.downloadUrl);

        DownloadHelper.releaseUrl(request.getUrl());

        if (DownloadHelper.getDownloadingTasks().size() <= 0) {
            Logger2.warn("DownloadHelper", "download onFailure");
        }

        // Parked for a later retry only while under 8 attempts, stored with its callback under the
        // url.
        if (retryCount < 8) {
            DownloadHelper.getRetryTasks().put(downloadInfo.downloadUrl, Pair.create(downloadInfo, callback));
        }
    }

    @Override
    public void onDownLoadSucc(FileDownLoadRequest request, File target) {
        super.onDownLoadSucc(request, target);

        Logger2.info(DownloadHelper.getTag(), "download success " + request.getUrl());
        String path = target.getAbsolutePath();
        // The rest of success handling runs through TaskExecutor in DownloadSuccessTask, which
        // gets this listener, the request and the absolute path.
        TaskExecutor.execute(new DownloadSuccessTask(this, request, path, target));
    }

    @Override
    public boolean onLruCacheError(String message) {
        Logger2.debug(DownloadHelper.getTag(), "onLruCacheError:" + message);
        // Restarts only a task still in the downloading map, keeping the same retryCount, and
        // returns true; an untracked task returns false without restarting.
        if (DownloadHelper.getDownloadingTasks().containsKey(downloadInfo.downloadUrl)) {
            DownloadHelper.getDownloadingTasks().remove(downloadInfo.downloadUrl);
            DownloadHelper.restart(downloadInfo, true, retryCount, this.callback);
            if (this.callback != null) {
                this.callback.onRestartDownload(downloadInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStart(long contentLen) {
        super.onStart(contentLen);
    }

    @Override
    public void onProgress(FileDownLoadRequest request, long curPos, long totalLen, File file) {
        super.onProgress(request, curPos, totalLen, file);
        // Percent complete, e.g. curPos 5,000,000 of totalLen 20,000,000 gives 25.0.
        float progress = curPos * 100.0f / totalLen;
        float realProgress = progress - lastProgress;
        long now = System.currentTimeMillis();
        // At most one report per 700 ms and only after at least 0.1 percentage points of movement;
        // the negated comparison also drops a NaN progress, as from 0 of 0 bytes.
        if (now - lastProgressTime < 700L || !(realProgress >= 0.1)) {
            return;
        }
        // Measured before lastProgressTime is updated so it spans the time since the previous
        // report.
        long elapsedMs = now - lastProgressTime;
        lastProgressTime = System.currentTimeMillis();
        lastProgress = progress;
        // lastProgress already holds the unclamped value; only the reported value is capped at
        // 99.9, so progress events never report 100.
        progress = progress >= 100.0f ? 99.9f : progress;
        // Guards the speed division against a zero interval.
        elapsedMs = elapsedMs == 0 ? 1 : elapsedMs;
        // Bytes per second since the last report, e.g. 1,400,000 new bytes over 700 ms gives
        // 2,000,000.
        int speed = (int) ((curPos - lastDownloaded) * 1000L / elapsedMs);
        lastDownloaded = curPos;
        if (this.callback != null) {
            this.callback.onDownloadProgress(request.getUrl(), progress, speed, totalLen);
        }
    }
}
