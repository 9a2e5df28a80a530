/*
 * Manages splash-screen and popup ads: it loads the saved infos from the disk cache, requests
 * fresh ones, stores their pictures locally and picks at most one popup to show. setCallback fills
 * cachedInfos from the key_splash_infos cache before requestSplashInfo starts the request with a
 * SplashResultCallback2 holding this manager. mergeCachedInfo copies local show state from
 * cachedInfos into fresh infos by id and saves them under that key. showSplash picks a popup,
 * bumps its counters, starts the show task and saves again, or skips.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.model.SplashPopupWindowInfos;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class SplashAdManager implements ResultRegistrar {
    /**
     * Infos read from disk in setCallback, null when that read yields nothing; used as a source of
     * show state and not replaced by mergeCachedInfo.
     */
    public SplashPopupWindowInfos cachedInfos;
    public final FragmentActivity activity;

    public SplashAdManager(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public final void requestSplashInfo(ResultRegistrar.Callback callback) {
        ServiceLocator.getManager(DownloadManager2.class).requestSplashInfo(new SplashResultCallback2(this, callback, this));
    }

    // Never shown yet, or shown fewer times than allowed and not shown today.
    public final boolean canShow(SplashInfo splashInfo) {
        // Example with displayCount 3: a popup shown 0 times passes at once, one shown 2 times
        // passes only if its last show was not today, and one shown 3 times fails.
        if (splashInfo.getHadShowTime() == 0 || (splashInfo.getHadShowTime() < splashInfo.getDisplayCount() && !TimeUtil.isToday(splashInfo.getLastShowTime()))) {
            return true;
        }
        return false;
    }

    public final void skipSplash(ResultRegistrar.Callback callback) {
        // Hands the callback to a background task instead of calling it directly.
        CoroutineHelpersKt.launchTaskBackground(0L, new SplashSkipTask(callback, null));
    }

    // Carries the local show state of the cached infos over to the fresh ones and stores them.
    @WorkerThread
    public final void mergeCachedInfo(SplashPopupWindowInfos splashPopupWindowInfos) {
        // With no cached infos there is no show state to carry over, so the fresh infos are saved
        // as they are.
        if (this.cachedInfos == null) {
            DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(splashPopupWindowInfos));
            return;
        }
        if (splashPopupWindowInfos.getSplashScreen() != null && this.cachedInfos.getSplashScreen() != null) {
            // Each fresh entry is compared with every cached entry, and each cached entry with the
            // same id is applied through updateInfo, in cached-list order.
            Iterator it = splashPopupWindowInfos.getSplashScreen().iterator();
            while (it.hasNext()) {
                final SplashInfo splashInfo = (SplashInfo) it.next();
                SplashPopupWindowInfos cached = this.cachedInfos;
                Iterator it2 = cached.getSplashScreen().iterator();
                while (it2.hasNext()) {
                    SplashInfo cacheInfo = (SplashInfo) it2.next();
                    int id = splashInfo.getID();
                    if (id == cacheInfo.getID()) {
                        splashInfo.updateInfo(cacheInfo);
                    }
                }
            }
        }
        if (splashPopupWindowInfos.getPopupWindow() != null && this.cachedInfos.getPopupWindow() != null) {
            Iterator it3 = splashPopupWindowInfos.getPopupWindow().iterator();
            while (it3.hasNext()) {
                final SplashInfo popupInfo = (SplashInfo) it3.next();
                SplashPopupWindowInfos cached = this.cachedInfos;
                Iterator it4 = cached.getPopupWindow().iterator();
                while (it4.hasNext()) {
                    SplashInfo cacheInfo = (SplashInfo) it4.next();
                    int id = popupInfo.getID();
                    if (id == cacheInfo.getID()) {
                        popupInfo.updateInfo(cacheInfo);
                    }
                }
            }
        }
        // The fresh infos, now carrying the cached state, replace the saved copy; cachedInfos
        // itself is left unchanged.
        DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(splashPopupWindowInfos));
    }

    @WorkerThread
    public final void showSplash(ResultRegistrar.Callback callback, final SplashPopupWindowInfos splashPopupWindowInfos) {
        final SplashInfo popupInfo = findPopupToShow(splashPopupWindowInfos);
        if (popupInfo != null && isNotExpired(popupInfo)) {
            if (canShow(popupInfo)) {
                // The chosen popup is shown only if its file exists; when the file is missing the
                // call skips instead of trying the next candidate.
                if (!FileUtils2.exists(popupInfo.getFileSavePath())) {
                    skipSplash(callback);
                    return;
                }
                // lastShowTime is stored in milliseconds, and the count goes up before the save
                // below, so the next canShow check sees this show.
                popupInfo.setLastShowTime(new Date().getTime());
                popupInfo.setHadShowTime(popupInfo.getHadShowTime() + 1);
                showSplashAd(popupInfo, callback);
                // The updated popup is copied into matching cached entries, but both branches
                // write the fresh infos to disk.
                SplashPopupWindowInfos cached = this.cachedInfos;
                if (cached != null && cached.getPopupWindow() != null) {
                    Iterator it = cached.getPopupWindow().iterator();
                    while (it.hasNext()) {
                        SplashInfo splashInfo = (SplashInfo) it.next();
                        if (splashInfo.getID() == popupInfo.getID()) {
                            splashInfo.updateInfo(popupInfo);
                        }
                    }
                    DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(splashPopupWindowInfos));
                    return;
                }
                DiskCacheHelper.put("key_splash_infos", JsonParser2.getInstance().toJson(splashPopupWindowInfos));
                return;
            }
        }
        skipSplash(callback);
    }

    /**
     * Static forwarders that call the instance method of the same name on the given manager.
     */
    public static final void showSplash(SplashAdManager manager, ResultRegistrar.Callback callback, SplashPopupWindowInfos splashPopupWindowInfos) {
        manager.showSplash(callback, splashPopupWindowInfos);
    }

    public static final void downloadSplashPics(SplashAdManager manager, SplashPopupWindowInfos splashPopupWindowInfos, ResultCallback5 callback) {
        manager.downloadSplashPics(splashPopupWindowInfos, callback);
    }

    public static final void skipSplash(SplashAdManager manager, ResultRegistrar.Callback callback) {
        manager.skipSplash(callback);
    }

    public static final void downloadPopupPic(SplashAdManager manager, List list, int index, ResultCallback5 callback) {
        manager.downloadPopupPic(list, index, callback);
    }

    public static final void mergeCachedInfo(SplashAdManager manager, SplashPopupWindowInfos splashPopupWindowInfos) {
        manager.mergeCachedInfo(splashPopupWindowInfos);
    }

    // Picks the first popup that is still valid and may be shown, after sorting.
    public final SplashInfo findPopupToShow(SplashPopupWindowInfos splashPopupWindowInfos) {
        // Returns null for null infos, for a null or empty popup list, or when no popup passes
        // both checks.
        SplashInfo splashInfo = null;
        if (splashPopupWindowInfos != null && splashPopupWindowInfos.getPopupWindow() != null && splashPopupWindowInfos.getPopupWindow().size() > 0) {
            ArrayList arrayList = new ArrayList();
            for (final SplashInfo popupInfo : splashPopupWindowInfos.getPopupWindow()) {
                if (isNotExpired(popupInfo) && canShow(popupInfo)) {
                    arrayList.add(popupInfo);
                }
            }
            if (arrayList.size() > 0) {
                // The order comes from SplashPriorityComparator, and the first entry after sorting
                // is returned.
                CollectionsKt.sortWith(arrayList, SplashPriorityComparator.INSTANCE);
                splashInfo = (SplashInfo) arrayList.get(0);
            }
        }
        return splashInfo;
    }

    public final boolean isNotExpired(SplashInfo splashInfo) {
        // endTime is treated as seconds, so the current millisecond time is divided by 1000 first.
        // For example, with end time 500, at 499999 ms the time is 499 s and the popup is valid;
        // at 500000 ms it is 500 s and counts as expired.
        long nowSeconds = new Date().getTime() / 1000;
        return Long.valueOf(splashInfo.getEndTime()) > nowSeconds;
    }

    public final void showSplashAd(final SplashInfo splashInfo, ResultRegistrar.Callback callback) {
        CoroutineHelpersKt.launchTaskBackground(0L, new SplashShowTask(this, splashInfo, callback, null));
    }

    @WorkerThread
    public final void downloadSplashPics(SplashPopupWindowInfos splashPopupWindowInfos, ResultCallback5 callback) {
        if (splashPopupWindowInfos.getSplashScreen() != null) {
            Iterator it = splashPopupWindowInfos.getSplashScreen().iterator();
            while (it.hasNext()) {
                final SplashInfo splashInfo = (SplashInfo) it.next();
                // Entries whose saved path already exists on disk are not downloaded again.
                if (!TextUtils.isEmpty(splashInfo.getFileSavePath()) && FileUtils2.exists(splashInfo.getFileSavePath())) {
                    continue;
                }
                String picUrl = splashInfo.getPicUrl();
                if (picUrl == null) {
                    continue;
                }
                // The save name uses the last segment after '/', so img/x/b.jpg gives
                // splash_b.jpg; the id-based .png name is used only when the split yields no
                // segments.
                List<String> split = StringsKt.split(picUrl, new String[]{"/"}, false, 0);
                String savePath;
                if (!split.isEmpty()) {
                    savePath = ScreenConfig.getScreenInfo().getSplashDir() + "splash_" + split.get(split.size() - 1);
                } else {
                    savePath = ScreenConfig.getScreenInfo().getSplashDir() + "splash_" + splashInfo.getID() + ".png";
                }
                if (splashInfo.getPicUrl() != null) {
                    String fileUrl = splashInfo.getPicUrl();
                    // .mp4 URLs go through a file download request only over wifi; otherwise, and
                    // for all other URLs, the picture loader downloads to the same path.
                    if (fileUrl.endsWith(".mp4")) {
                        Manager networkManager = ServiceLocator.getManager(NetworkStatus.class);
                        // Videos are fetched as files only over wifi.
                        if (((NetworkStatus) networkManager).isWifiConnected()) {
                            // The save path is recorded as soon as the request is queued, not when
                            // the file arrives.
                            splashInfo.setFileSavePath(savePath);
                            RequestManager.getInstance(this.activity).addRequest(new FileDownLoadRequest(splashInfo.getPicUrl(), savePath, "", new EmptyFileDownListener()));
                            continue;
                        }
                    }
                    ServiceLocator.getManager(ImageLoader.class).downloadPic(this.activity, splashInfo.getPicUrl(), savePath);
                    splashInfo.setFileSavePath(savePath);
                }
            }
        }
        // Popups are fetched one after another starting from index 0. With none, the callback gets
        // -1, while a chain that runs past the end of the list reports 0 from downloadPopupPic.
        if (splashPopupWindowInfos.getPopupWindow() != null && splashPopupWindowInfos.getPopupWindow().size() > 0) {
            List<SplashInfo> popupWindow = splashPopupWindowInfos.getPopupWindow();
            downloadPopupPic(popupWindow, 0, callback);
            return;
        }
        callback.onResult(-1, "", "");
    }

    public final void downloadPopupPic(final List<SplashInfo> list, int index, ResultCallback5 callback) {
        // Recursion steps through the list: entries without a URL move straight to index + 1, and
        // an index at or past the end reports 0. For example, with two entries where the first has
        // no URL, index 0 moves to 1, which starts a download handed to PopupPicDownloader with
        // the list, index and callback.
        if (index < list.size()) {
            final SplashInfo splashInfo = list.get(index);
            // Popup files are named by id with a .png suffix, and the URL is passed through
            // thumbnailUrl420 before the download.
            String savePath = ScreenConfig.getScreenInfo().getSplashDir() + "ad_" + splashInfo.getID() + ".png";
            if (splashInfo.getPicUrl() != null) {
                splashInfo.setFileSavePath(savePath);
                ServiceLocator.getManager(ImageLoader.class).downloadPic(this.activity, ImageUrlBuilder.thumbnailUrl420(splashInfo.getPicUrl()), savePath, new PopupPicDownloader(this, list, index, callback, null));
            } else {
                downloadPopupPic(list, index + 1, callback);
            }
        } else {
            callback.onResult(0, "", "");
        }
    }

    public static final FragmentActivity getActivity(SplashAdManager manager) {
        return manager.activity;
    }

    @Override
    public void setCallback(ResultRegistrar.Callback queue) {
        // cachedInfos is filled from the disk cache before the request is made.
        this.cachedInfos = JsonParser2.getInstance().fromJson(DiskCacheHelper.getByClass("key_splash_infos", String.class), SplashPopupWindowInfos.class);
        requestSplashInfo(queue);
    }
}
