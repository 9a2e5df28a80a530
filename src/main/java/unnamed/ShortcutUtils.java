/*
 * Helpers for launcher shortcuts and running processes. addShortcut checks the install-shortcut
 * permission, then calls hasShortcut, which queries the launcher's favorites provider at the URI
 * built by getLauncherUri for a shortcut with the same title and intent. If none is found, it pins
 * through ShortcutManager on Android O and later, or sends the install broadcast on older
 * versions. The process helpers wrap ActivityManager so callers never receive null.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.network.NetworkConnectChangedReceiver;

import java.util.Collections;
import java.util.List;

public class ShortcutUtils {
    public static final String LOG_TAG = "Xka";

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(
            ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> infoList;
        // The system call can throw or return null; both cases become an immutable empty list.
        try {
            infoList = activityManager.getRunningAppProcesses();
        } catch (Exception e) {
            Logger2.logFormat(LOG_TAG, "getRunningAppProcesses e = ", e);
            return emptyProcessList();
        }

        if (infoList != null) {
            return infoList;
        } else {
            return emptyProcessList();
        }
    }

    /**
     * 获得相应版本内置的Launcher的content provider的uri
     * @return Uri
     */
    public static Uri getLauncherUri(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        String authority = LauncherUtils.getAuthority(context);
        // A blank authority from LauncherUtils leads to a second lookup by the READ_SETTINGS
        // permission of the launcher package.
        if (authority == null || authority.trim().equals("")) {
            authority = LauncherUtils.getAuthorityByPermission(context, LauncherUtils.getLauncherPackageName(context) + ".permission.READ_SETTINGS");
        }
        stringBuilder.append("content://");
        // If both lookups fail, the stock authority is chosen by API level: launcher below 8,
        // launcher2 from 8 to 18, launcher3 from 19 up.
        if (TextUtils.isEmpty(authority)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                stringBuilder.append("com.android.launcher.settings");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                stringBuilder.append("com.android.launcher2.settings");
            } else {
                stringBuilder.append("com.android.launcher3.settings");
            }
        } else {
            stringBuilder.append(authority);
        }
        stringBuilder.append("/favorites?notify=true");
        return Uri.parse(stringBuilder.toString());
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context ctx) {
        ActivityManager activityManager = (ActivityManager) App.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        return getRunningAppProcesses(activityManager);
    }

    public static List<ActivityManager.RunningAppProcessInfo> emptyProcessList() {
        return Collections.emptyList();
    }

    public static void addShortcut(Context context, Intent shortcutIntent, String targetId, String shortcutName, Bitmap shortcutIcon) {
        context.getPackageManager();
        // Clearing the bounds keeps them out of the toUri string that hasShortcut matches on.
        shortcutIntent.setSourceBounds(null);
        // A missing permission shows a toast and stops before any shortcut work, on every API
        // level.
        if (!(ContextCompat.checkSelfPermission(context,
                "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED)) {
            UiUtils.showToast(context, "缺少权限");
            return;
        }

        // A matching existing shortcut ends the call silently, with no toast.
        if (hasShortcut(context, shortcutName, shortcutIntent)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = App.getInstance().getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return;
            }

            Logger2.log(LOG_TAG, "addShortCutActivity: " + shortcutManager.isRequestPinShortcutSupported());
            // A launcher that cannot pin ends the call silently.
            if (!shortcutManager.isRequestPinShortcutSupported()) {
                return;
            }
            // A pinned shortcut's intent needs an action; setFlags replaces any flags the caller
            // set.
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(context, targetId)
                            .setShortLabel(shortcutName)
                            .setLongLabel(shortcutName)
                            .setIcon(Icon.createWithBitmap(shortcutIcon))
                            .setIntent(shortcutIntent)
                            .build();
            // After a successful pin the launcher sends this broadcast to
            // NetworkConnectChangedReceiver; request code 0 with FLAG_UPDATE_CURRENT reuses one
            // PendingIntent across calls.
            Intent pinnedShortcutCallbackIntent =
                    new Intent(context, NetworkConnectChangedReceiver.class);

            PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                    pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_UPDATE_CURRENT);

            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    successCallback.getIntentSender());
        } else {

            // The legacy broadcast carries a MAIN/LAUNCHER intent, and the icon is scaled to 144
            // by 144 with filtering.
            shortcutIntent.addCategory("android.intent.category.LAUNCHER");
            shortcutIntent.setAction("android.intent.action.MAIN");
            Intent addShortCutIntent = new Intent(
                    "com.android.launcher.action.INSTALL_SHORTCUT");//广播添加的action
            addShortCutIntent.putExtra("duplicate", false);//是否允许重复创建
            addShortCutIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_NAME, shortcutName);//快捷方式名称
            addShortCutIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_ICON, Bitmap.createScaledBitmap(shortcutIcon, 144, 144, true));
            addShortCutIntent.putExtra(
                    Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(addShortCutIntent);
        }
        // Shown once the request is sent on either path, before the launcher confirms anything.
        UiUtils.showToast(context, "桌面成功添加快捷方式");
    }

    /**
     * 判断是否已经存在快捷方式
     *
     * @param cx {@link Context}
     * @return 是否已经存在
     */
    public static boolean hasShortcut(Context cx, String title, Intent intent) {
        boolean isInstallShortcut = false;
        Cursor c = null;

        // Any exception, such as a launcher without this provider, gives false, so addShortcut
        // goes on to add.
        try {
            final ContentResolver cr = cx.getContentResolver();
            final Uri launcherUri = getLauncherUri(cx);

            // Both title and intent.toUri(0) must match, so the same name with a different intent
            // counts as absent.
            c = cr.query(launcherUri, new String[]{"title", "intent"},
                    "title=? " + " and intent=?",
                    new String[]{title, intent.toUri(0)}, null);
            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
            }
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isInstallShortcut = false;
        }
        return isInstallShortcut;
    }
}
