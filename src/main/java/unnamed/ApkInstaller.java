/*
 * Static package helpers built on the Android package manager and intents. install checks the
 * path, builds a view intent with the right URI for the platform level and starts the system
 * installer, returning false on any failure it catches; installApk(Context, String) is an alias.
 * installApk(Context) and promptInstall bring the app's task forward and fall back to the launch
 * intent. isInstalled backs isAppInstalled and uninstall, and the App singleton stands in wherever
 * no context is given.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.fenrelor.syb.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Package helpers: install an APK (the system installer, through the FileProvider
 * "com.fenrelor.syb.fileprovider" on API 24+), uninstall, ask whether a package is installed, and
 * bring the app back to the front (installApk(Context)/promptInstall) when a cloud-game queue turns
 * while it is in the background.
 */
public final class ApkInstaller {

    public static final String TAG = "ApkInstaller";
    public static final String FILE_PROVIDER_AUTHORITY = "com.fenrelor.syb.fileprovider";

    private ApkInstaller() {
    }

    public static boolean install(Context context, String apkPath) {
        if (context == null || apkPath == null) {
            return false;
        }
        File apk = new File(apkPath);
        if (!apk.exists()) {
            Logger2.warn(TAG, "apk not found: %s", apkPath);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Logger2.error(TAG, "install " + apkPath, e);
            return false;
        }
    }

    public static boolean installApk(Context context, String apkPath) {
        return install(context, apkPath);
    }

    /** Brings the app's task to the front. */
    public static void installApk(Context context) {
        // A null context falls back to the application instance.
        Context ctx = context != null ? context : App.getInstance();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Only the first task is moved to the front; the loop returns on it.
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                task.moveToFront();
                return;
            }
        }
        // Reached when there is no ActivityManager or no task: the launcher intent restarts the
        // app in a new task, and nothing happens if the package has none.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(launch);
        }
    }

    public static void promptInstall(Context context) {
        installApk(context);
    }

    public static boolean uninstall(Context context, String packageName) {
        // A package that isInstalled does not find gives false without the uninstall screen being
        // started.
        if (context == null || packageName == null || !isInstalled(packageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean isInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which maps to
            // false.
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isInstalled(packageName);
    }

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager) {
        try {
            // Any runtime failure of the query becomes an empty list, so callers get a list rather
            // than an exception.
            return packageManager.getInstalledPackages(0);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** A context that can still show UI: not a finishing or destroyed activity. */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-activity context, such as the application, always counts as available.
        return true;
    }

    /** Event reports are sent only with a context and a network. */
    public static boolean canReport(Context context) {
        return context != null && ServiceLocator.get(NetworkStatus.class).isNetworkConnected();
    }
}
