/*
 * Runs the app-upgrade flow for one activity. Setting a callback starts an upgrade check through
 * UpgradeService, which reports back through an UpgradeResultCallback. showUpgradeDialog then
 * either notifies the callback when there is no upgrade info or opens the upgrade dialog. The
 * network and upgrade listener objects each hold this helper and use the static accessors to read
 * downloadRequest, set the downloading flag, show the dialog or re-queue the download. The
 * downloading flag and downloadRequest are therefore state that this helper and those listeners
 * share.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

public class AppUpgradeHelper implements ResultRegistrar {
    public UpgradeInfo upgradeInfo;
    public IUpgradeEvent upgradeListener = new UpgradeEventListener2(this);

    public ResultRegistrar.Callback upgradeCallback;
    public FragmentActivity activity;
    /**
     * 是否正在下载
     */
    public boolean downloading;
    public FileDownLoadRequest downloadRequest;
    public INetworkEvent networkListener = new NetworkStateListener(this);
    public IUpgradeEvent downloadListener = new UpgradeListener(this);

    public AppUpgradeHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCallback(ResultRegistrar.Callback callback) {
        this.upgradeCallback = callback;

        // The check starts only after upgradeCallback is stored, so a result that arrives at once
        // can still reach notifyUpgradeResult.
        ServiceLocator.get(UpgradeService.class).checkUpgrade(activity, new UpgradeResultCallback(this, activity));
    }

    public final void notifyUpgradeResult() {
        if (upgradeCallback != null) {
            upgradeCallback.onComplete();
        }
    }

    /**
     * forceCheck is not read here; it is passed on to UpgradePromptListener unchanged.
     */
    public final void showUpgradeDialog(boolean forceCheck) {
        UpgradeInfo info = ServiceLocator.get(UpgradeService.class).getUpgradeInfo();
        if (info == null) {
            notifyUpgradeResult();
            return; // no update
        }

        // While the flag is set, no second dialog opens and the callback is not notified either.
        if (downloading) {
            return;
        }

        DialogHelper.show(activity, DialogHelper.DialogType.UPGRADE,
                new UpgradePromptListener(this, info, forceCheck));
    }

    /**
     * Returns true when a file exists at the saved path and either no MD5 is given or the file
     * matches it. A file that fails the check is deleted, and false is returned.
     */
    public final boolean isApkValid(UpgradeInfo info) {
        if (info.getLoaclSavePath() != null
                && FileUtils2.exists(info.getLoaclSavePath())) {
            File savedFile = new File(info.getLoaclSavePath());
            // An empty MD5 accepts the saved file without checking its contents.
            if(StringUtils2.isEmpty(info.getAppmd5())
                    || FileMd5Checker.check(info.getAppmd5(), savedFile)){
                // app already downloaded
                return true;
            } else {
                FileUtils2.delete(info.getLoaclSavePath());
            }
        }
        return false;
    }

    public final void registerNetworkListener() {
        EventCenter.addHandler(networkListener);
    }

    public final void unregisterNetworkListener() {
        if (networkListener != null) {
            EventCenter.removeHandler(networkListener);
        }
    }

    public final void onUpgradeDismissed() {}

    public static FileDownLoadRequest getDownloader(AppUpgradeHelper helper) {
        return helper.downloadRequest;
    }

    /**
     * Reads the request state through isDownloadActive, not the downloading field, so the two can
     * disagree.
     */
    public static boolean isDownloading(AppUpgradeHelper helper) {
        return helper.isDownloadActive();
    }

    public static void setDownloading(AppUpgradeHelper helper, boolean downloading) {
        helper.downloading = downloading;
    }

    public static void showUpgradeDialog(AppUpgradeHelper helper, boolean forceCheck) {
        helper.showUpgradeDialog(forceCheck);
    }

    public static void unregisterNetworkListener(AppUpgradeHelper helper) {
        helper.unregisterNetworkListener();
    }

    /**
     * Back on Wi-Fi: the paused upgrade download is queued again and goes on from where it
     * stopped.
     */
    public static void resumeDownload(AppUpgradeHelper helper) {
        // Does nothing until a request has been stored, or while that request is neither paused
        // nor canceled; the flag is set before the request is queued again.
        if (helper.downloadRequest != null && !isDownloading(helper)) {
            helper.downloading = true;
            com.fenrelor.syb.volley1.request.RequestManager.getRequestManager().addRequest(helper.downloadRequest);
        }
    }

    /**
     * Counts as active only when a request exists and is neither paused nor canceled.
     */
    public final boolean isDownloadActive() {
        return (downloadRequest != null &&
                !downloadRequest.isPause() &&
                !downloadRequest.isCanceled());
    }
}
