/*
 * Checks the server for app upgrades, keeps the latest UpgradeInfo in memory and in a disk cache,
 * and downloads the upgrade APK into the screen cache directory. init restores the cached info,
 * and checkUpgrade sends the request whose callback handles the reply. downVersion either installs
 * a file already on disk whose MD5 matches or queues a download, while autoDownloadWhenWifi queues
 * a download and returns the request. A notification flag decides whether a verified file is
 * installed, and a stored day string lets callers tell whether a check already ran today.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUpgradeManager extends BaseManager implements UpgradeService {
    public Context context;
    public UpgradeInfo upgradeInfo;
    /**
     * Starts true. While it is false, downVersion finds a verified file but does not install it.
     */
    public boolean notificationShown = true;

    public AppUpgradeManager(Context context) {
        this.context = context;
    }

    /**
     * Replaces dots with underscores, so version 2.3.1 gives syb_2_3_1.apk. A null version throws.
     */
    private String getDownloadFileName(String version) {
        return "syb_" + version.replace('.', '_') + ".apk";
    }

    /**
     * Creates the cache directory if needed and joins it to the version file name, adding a slash
     * only when the path lacks one. For example, /cache gives /cache/syb_2_3_1.apk, and /cache/
     * gives the same result.
     */
    final String getDownloadFilePath(String url, String version) {
        File sdCardDir = new File(ScreenConfig.getScreenInfo().getCachePath());
        sdCardDir.mkdirs();
        String fileName = getDownloadFileName(version);
        String filePath = sdCardDir.getAbsolutePath();
        if (filePath.endsWith("/")) {
            filePath += fileName;
        } else {
            filePath += ("/" + fileName);
        }
        return filePath;
    }

    @Override
    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    private String getKeyWithIdentifier(String key) {
        if (tag == null) {
            return key;
        }
        return key + "@UpgradeManager";
    }

    /**
     * Writes the current upgradeInfo, which may be null, under the same key that loadCache reads.
     */
    final void saveUpgradeInfo() {
        String dataCacheKey = "upgrade_cache";
        DiskCacheHelper.put(getKeyWithIdentifier(dataCacheKey), upgradeInfo);
    }

    public void clearUpgradeInfo() {
        upgradeInfo = null;
        saveUpgradeInfo();
    }

    @Override
    public void downVersion(final Activity activity, UpgradeInfo upgradeInfo) {
        String downloadFileName = getDownloadFileName(upgradeInfo.getVersion());
        String downloadFilePath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        // An existing file is reused when no MD5 is given or the digest matches. A file that does
        // not match is deleted so that it is downloaded again.
        if (FileUtils2.exists(downloadFilePath)) {
            // 文件存在，再看是否校验了。
            File downloadFile = new File(downloadFilePath);
            // MD5SUM检查
            if (StringUtils2.isEmpty(upgradeInfo.getAppmd5()) || FileMd5Checker.verify(upgradeInfo.getAppmd5(), downloadFile)) {
                // Resets the patch id to 0 before the APK is handed to the installer.
                ServiceLocator.get(PatchManager.class).setPatchId(0);
                // md5 verify succ
                if (isShowNotification()) {
                    // Installs only while notificationShown is true. Either way the method returns
                    // here without queuing a download.
                    ApkInstaller.install(context, downloadFilePath);
                }
                return;
            } else {
                // 校验未通过
                FileUtils2.delete(downloadFilePath);
            }
        }

        // 删除临时文件
        File tmpFile = new File(FileUtils2.getTempFilePath(downloadFilePath));
        // Removes leftover partial data at the temporary path so the request starts a new file.
        // File.length is 0 for a missing file, so an absent or empty temp file is left alone.
        if (tmpFile.length() > 0) {
            tmpFile.delete();
        }

        // 开始下载。
        FileDownLoadRequest fileDownLoadRequest = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(),
                downloadFilePath, "", new UpgradeDownloadListener(this, upgradeInfo, downloadFilePath, downloadFileName));
        // The download runs asynchronously. UpgradeDownloadListener gets the target path and file
        // name and handles the result.
        RequestManager.getRequestManager().addRequest(fileDownLoadRequest);
    }

    /**
     * Unlike downVersion, a file on disk that matches does not end the method. Only a file that
     * does not match is deleted, and a request using UpgradeDownloadListener2 is queued and
     * returned to the caller.
     */
    @Override
    public FileDownLoadRequest autoDownloadWhenWifi(UpgradeInfo upgradeInfo, final IUpgradeEvent callback) {
        getDownloadFileName(upgradeInfo.getVersion());
        String downloadFilePath = getDownloadFilePath(upgradeInfo.getDownloadUrl(), upgradeInfo.getVersion());
        if (FileUtils2.exists(downloadFilePath)) {
            // 文件存在，再看是否校验了。
            File downloadFile = new File(downloadFilePath);
            // MD5SUM检查，校验未通过则删除
            if (!StringUtils2.isEmpty(upgradeInfo.getAppmd5()) && !FileMd5Checker.verify(upgradeInfo.getAppmd5(), downloadFile)) {
                FileUtils2.delete(downloadFilePath);
            }
        }

        // 删除临时文件
        File tmpFile = new File(FileUtils2.getTempFilePath(downloadFilePath));
        if (tmpFile.length() > 0) {
            tmpFile.delete();
        }

        // 开始下载。
        FileDownLoadRequest fileDownLoadRequest = new FileDownLoadRequest(upgradeInfo.getDownloadUrl(), downloadFilePath, "",
                new UpgradeDownloadListener2(this, upgradeInfo, downloadFilePath, callback));
        RequestManager.getRequestManager().addRequest(fileDownLoadRequest);
        return fileDownLoadRequest;
    }

    @Override
    public void dismissNotification() {
        notificationShown = false;
    }

    @Override
    public void showNotification() {
        notificationShown = true;
    }

    @Override
    public boolean isShowNotification() {
        return notificationShown;
    }

    @Override
    public String getAppVersion() {
        String versionName = "";
        try {
            // Looks up the App instance's own package. If the lookup throws NameNotFoundException,
            // the empty string is returned.
            PackageInfo pi = context.getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.i(tag, "getAppVersion failed exception: ", e);
        }
        return versionName;
    }

    @Override
    public void checkUpgrade(Activity activity, final ResultCallback5 callback) {
        Logger2.i(tag, "checkUpgrade called:" + activity);
        // Posts to /app/check_upgrade with no body. UpgradeCheckCallback receives this manager
        // twice together with the caller's callback and processes the reply.
        JsonRequest("/app/check_upgrade", 0, null,
                new UpgradeCheckCallback(this, this, callback));
    }

    @Override
    public void init() {
        super.init();
        // Runs after the base init so that upgradeInfo is restored from disk once the manager is
        // set up.
        loadCache();
    }

    public void loadCache() {
        String dataCacheKey = "upgrade_cache";
        String identifier = getKeyWithIdentifier(dataCacheKey);
        upgradeInfo = DiskCacheHelper.getByClass(identifier, UpgradeInfo.class);
        // Only a restored entry is marked with setFromCache(true). When nothing is cached,
        // upgradeInfo stays null.
        if (upgradeInfo != null) {
            upgradeInfo.setFromCache(true);
        }
    }

    @Override
    public void onMemoryLow() {

    }

    /**
     * Formats today in the default time zone and compares the result as a string with the stored
     * last-check date. Returns true when no date is stored or the two differ, and false only on
     * the same calendar day.
     */
    public boolean needCheckUpgradeInfo() {
        // Re-patterns the default formatter so its output holds only the year, month and day,
        // which makes two times on the same day compare equal.
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
        formatter.applyPattern("yyyy-MM-dd");

        String now = formatter.format(new Date());
        String last = getLastCheckDateCache();
        if (last == null) {
            // first time
            return true;
        }

        // if date not equal
        if (!last.equals(now)) {
            return true;
        }
        return false;
    }

    public void saveLastCheckDateCache() {
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
        formatter.applyPattern("yyyy-MM-dd");
        String now = formatter.format(new Date());
        // Stores today's date under the key that getLastCheckDateCache reads. After that,
        // needCheckUpgradeInfo returns false until the date changes.
        DiskCacheHelper.put(getKeyWithIdentifier("last_check_upgrade_date"), now);
    }

    public String getLastCheckDateCache() {
        return DiskCacheHelper.getByClass(getKeyWithIdentifier("last_check_upgrade_date"), String.class);
    }
}
