/*
 * Keeps three process-wide registries keyed by download URL and drives transfers through
 * RequestManager. Screen-side download calls all funnel into download(activity, gameInfo,
 * fromDetail, source), which checks the network, registers the game with DownloadManager2, then
 * runs the storage-permission step before a GameDownloadTask continues. Transfer calls keep
 * downloadingTasks in step with live requests: restart adds an entry, while pause, cancel and
 * removeTask take the URL out and also drop any waiting retry. Plain file downloads mark their URL
 * in pendingUrls until releaseUrl clears it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Game downloads. For the screens: download(...) (also under the names start, startDownload,
 * downloadGame, handleGameClick, handleDownloadAction, openDetail, openGameDetail) starts or
 * resumes a game's download through DownloadManager2 after checking the network and the storage
 * permission (DownloadPermissionListener). For GameManager:
 * the transfers themselves (start/restart/pause/cancel of FileDownLoadRequests into the download
 * directory, with DownloadListener2 reporting to a DownloadCallback), and plain file downloads with
 * retries (startDownload(url, savePath, index, listener), download(url, savePath, retries, callback)).
 */
public final class DownloadHelper {

    public static final String TAG = "DownloadHelper";

    /** Progress and result of one game transfer (GameDownloadListener2). */
    public interface DownloadCallback {
        void onDownloadSuccess(GameDownloadInfo downloadInfo, PackageInfo packageInfo);

        void onDownloadFailure(String downloadUrl, int errorCode, String errorMessage, String tips);

        void onDownloadProgress(String downloadUrl, float percent, int speedPerSecond, long total);

        void onRestartDownload(GameDownloadInfo newDownloadInfo);
    }

    /**
     * The live game transfer for each download URL; isDownloading answers from this map, so an
     * entry has to be removed whenever its request stops.
     */
    private static final Map<String, FileDownLoadRequest> downloadingTasks = new ConcurrentHashMap<>();
    /**
     * Transfers waiting to be retried, with the info and callback needed to restart them;
     * starting, pausing, cancelling or removing a URL drops its entry.
     */
    private static final Map<String, Pair<GameDownloadInfo, DownloadCallback>> retryTasks =
            new ConcurrentHashMap<>();
    /**
     * URLs handed to the plain startDownload and not yet passed to releaseUrl.
     */
    private static final Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Posts work to the main thread's looper.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadHelper() {
    }

    public static String getTag() {
        return TAG;
    }

    public static Map<String, FileDownLoadRequest> getDownloadingTasks() {
        return downloadingTasks;
    }

    public static Map<String, Pair<GameDownloadInfo, DownloadCallback>> getRetryTasks() {
        return retryTasks;
    }

    public static Set<String> getPendingUrls() {
        return pendingUrls;
    }

    public static Handler getHandler() {
        return handler;
    }

    // ---- game downloads asked for by the screens

    public static void download(FragmentActivity activity, GameInfo gameInfo, boolean fromDetail, String source) {
        if (gameInfo == null) {
            return;
        }
        // With no network, the user gets a toast and nothing is registered or queued.
        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()) {
            UiUtils.showToast(activity, "网络不可用，请检查网络设置");
            return;
        }
        Logger2.info(TAG, "download %d %s from %s", gameInfo.getGameId(), gameInfo.getGameName(), source);
        // The game is registered with DownloadManager2 before the permission step, so it is added
        // even if the permission is later refused.
        ServiceLocator.get(DownloadManager2.class).addGameInfo(gameInfo);
        // The permission flow carries a GameDetailInfo, so the plain GameInfo is wrapped as its
        // basic info.
        GameDetailInfo detailInfo = new GameDetailInfo();
        detailInfo.setGameBasicInfo(gameInfo);
        DialogHelper.show(activity, DialogHelper.DialogType.DOWNLOAD_GAME_STORAGE,
                new DownloadPermissionListener(new GameDownloadTask(activity, detailInfo, false)));
    }

    public static void download(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void download(FragmentActivity activity, GameDetailInfo detailInfo, boolean fromDetail,
                                String source) {
        // A null detail object does nothing, just as a null GameInfo does in the main overload.
        if (detailInfo != null) {
            download(activity, detailInfo.getGameBasicInfo(), fromDetail, source);
        }
    }

    public static void download(FragmentActivity activity, GameDetailInfo detailInfo) {
        // This overload passes fromDetail as true, unlike the one-argument GameInfo overloads,
        // which pass false.
        download(activity, detailInfo, true, null);
    }

    public static void start(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void startDownload(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void startDownload(FragmentActivity activity, GameDetailInfo detailInfo) {
        download(activity, detailInfo, true, null);
    }

    public static void startDownload(FragmentActivity activity, GameInfo gameInfo, boolean fromDetail, String source) {
        download(activity, gameInfo, fromDetail, source);
    }

    public static void downloadGame(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void handleGameClick(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void handleDownloadAction(FragmentActivity activity, GameInfo gameInfo) {
        download(activity, gameInfo, false, null);
    }

    public static void openDetail(FragmentActivity activity, GameInfo gameInfo, boolean fromDetail, String source) {
        download(activity, gameInfo, fromDetail, source);
    }

    public static void openGameDetail(FragmentActivity activity, GameInfo gameInfo, boolean fromDetail, String source) {
        download(activity, gameInfo, fromDetail, source);
    }

    // ---- the transfers (GameManager)

    public static String savePathOf(GameDownloadInfo downloadInfo) {
        // The directory and file name are joined with no separator added, so the string from
        // getDownloadDir is expected to end with one.
        return ScreenConfig.getScreenInfo().getDownloadDir() + downloadInfo.fileName;
    }

    public static void start(GameDownloadInfo downloadInfo, DownloadCallback callback) {
        // A fresh transfer: auto-retry is on and the retry count starts at 0.
        restart(downloadInfo, true, 0, callback);
    }

    public static void restart(GameDownloadInfo downloadInfo, boolean autoRetry, int retryCount,
                               DownloadCallback callback) {
        String savePath = savePathOf(downloadInfo);
        downloadInfo.localFilePath = savePath;
        // Any queued retry for this URL is dropped, since this call starts the transfer now.
        retryTasks.remove(downloadInfo.downloadUrl);
        FileDownLoadRequest request = new FileDownLoadRequest(downloadInfo.downloadUrl, savePath,
                downloadInfo.fileMd5, new DownloadListener2(downloadInfo, retryCount, callback, savePath, autoRetry));
        // The request is registered before it is queued, so isDownloading is already true when the
        // listener first reports; put replaces any earlier request stored under the same URL.
        downloadingTasks.put(downloadInfo.downloadUrl, request);
        Logger2.info(TAG, "start %s -> %s (retry %d)", downloadInfo.downloadUrl, savePath, retryCount);
        RequestManager.getRequestManager().addRequest(request);
    }

    public static boolean isDownloading(String downloadUrl) {
        return downloadUrl != null && downloadingTasks.containsKey(downloadUrl);
    }

    public static void pause(GameDownloadInfo downloadInfo) {
        // Removing the entry first makes isDownloading false at once, then the request is paused;
        // if nothing was running, only the retry entry is cleared.
        FileDownLoadRequest request = downloadingTasks.remove(downloadInfo.downloadUrl);
        if (request != null) {
            request.pause();
        }
        retryTasks.remove(downloadInfo.downloadUrl);
    }

    public static void cancel(GameDownloadInfo downloadInfo) {
        FileDownLoadRequest request = downloadingTasks.remove(downloadInfo.downloadUrl);
        if (request != null) {
            request.cancleDownload();
        }
        retryTasks.remove(downloadInfo.downloadUrl);
        // Unlike pause, cancel also deletes the partial file at the temp path derived from the
        // save path.
        FileUtils2.delete(FileUtils2.getTempFilePath(savePathOf(downloadInfo)));
    }

    public static void removeTask(GameDownloadInfo downloadInfo) {
        // Forgets the URL in both maps without pausing or cancelling any request.
        downloadingTasks.remove(downloadInfo.downloadUrl);
        retryTasks.remove(downloadInfo.downloadUrl);
    }

    public static void releaseUrl(String url) {
        pendingUrls.remove(url);
    }

    // ---- plain file downloads

    /** Downloads url to savePath; failed attempts are retried until the fifth (index counts them). */
    public static void startDownload(String url, String savePath, int index, FileDownListener listener) {
        // The URL is marked pending before the request is queued; only releaseUrl clears it.
        pendingUrls.add(url);
        RequestManager.getRequestManager().addRequest(
                new FileDownLoadRequest(url, savePath, new RetryFileDownListener(index, savePath, url, listener)));
    }

    /** Downloads url to savePath with up to retries more attempts; the callback gets 0 and the file path. */
    public static void download(String url, final String savePath, int retries, final ResultCallback5 callback) {
        // Converts a count of retries into the starting index: 2 retries give index 2, 0 retries
        // give 4, and anything above 4 is clamped to 0, so more retries mean a lower starting
        // index.
        startDownload(url, savePath, Math.max(0, 4 - retries), new FileDownListener() {
            @Override
            public void onDownLoadSucc(FileDownLoadRequest request, File file) {
                if (callback != null) {
                    // Success always reports code 0, with an empty message and the file's absolute
                    // path.
                    callback.onResult(0, "", file.getAbsolutePath());
                }
            }

            @Override
            public void onDownLoadFail(FileDownLoadRequest request, int errcode, String msg, File file) {
                if (callback != null) {
                    // Code 0 is reserved for success, so a failure reporting 0 becomes -1; other
                    // codes, such as 404, pass through unchanged.
                    callback.onResult(errcode == 0 ? -1 : errcode, msg);
                }
            }
        });
    }
}
