/*
 * Sends the activation report if it is still owed. The disk flag read first is set by
 * InstallReportRetryCoroutine after a success. Every send or wait carries the retry count, so
 * later attempts know when to stop. The class also lists the installed apps that are not system
 * apps.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the first-install (activation) report once per install: offline it waits for the network
 * (NetworkReconnectListener), on a failed answer it sends again (DelayedResultCallback), at most
 * three more times.
 */
public class InstallReporter extends ManagerContainer implements DeviceInfoApi {

    public static final String FIRST_INSTALL_REPORTED = "first_install_reported@DeviceInfo";

    public final Context context;

    public InstallReporter(Context context) {
        this.context = context;
    }

    @Override
    public void checkNeedReportServiceFirstInstalled(Context context) {
        // The flag may be absent (null) on a first run; only a stored true skips the report.
        Boolean reported = DiskCacheHelper.getByClass(FIRST_INSTALL_REPORTED, Boolean.class);
        if (reported != null && reported) {
            return;
        }
        // A fresh report starts at retry 0, with no caller callback.
        reportFirstInstall(context, 0, null, DeviceUtil.getImei(context), DeviceUtil.getDeviceId(context));
    }

    public void reportFirstInstall(Context context, int retryCount, ResultCallback5 callback, String imei,
                                   String deviceId) {
        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()) {
            // When offline, the listener is registered with this object as its source and keeps
            // every argument, so the same attempt is made once the network returns.
            EventCenter.addHandlerWithSource(this,
                    new NetworkReconnectListener(this, retryCount, callback, context, imei, deviceId));
            return;
        }
        Logger2.info(tag, "report first install, retry %d", retryCount);
        // The answer goes to DelayedResultCallback, which either retries or finishes.
        ServiceLocator.get(DownloadManager2.class).sendFstImeiRequest(imei,
                new DelayedResultCallback(this, callback, retryCount, context, imei, deviceId, this));
    }

    @Override
    public List<PackageInfo> getAllNonsystemProgramInfo() {
        List<PackageInfo> result = new ArrayList<>();
        // Falls back to the app context when this reporter was made with a null one.
        Context ctx = context != null ? context : App.getInstance();
        for (PackageInfo info : ctx.getPackageManager().getInstalledPackages(0)) {
            // Packages with FLAG_SYSTEM set are left out, and so are entries without
            // applicationInfo.
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(info);
            }
        }
        Logger2.info(tag, "non-system apps: %d", result.size());
        return result;
    }
}
