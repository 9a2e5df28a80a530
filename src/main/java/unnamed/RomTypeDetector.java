package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which vendor ROM the phone runs, for the floating-window permission: A 360 (QiKU), B Huawei
 * (EMUI), C Meizu (Flyme), D Xiaomi (MIUI). Before Android 6.0 these ROMs keep the permission in
 * their own settings.
 */
public final class RomTypeDetector {
    private static final String TAG = "FloatPermissionManager";
    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW. */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    private RomTypeDetector() {
    }

    public static boolean isRomA() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return manufacturer.contains("QiKU") || manufacturer.contains("360");
    }

    public static boolean isRomB() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase(Locale.US).contains("HUAWEI");
    }

    public static boolean isRomC() {
        String display = getSystemProperty("ro.build.display.id");
        return !TextUtils.isEmpty(display) && display.toLowerCase(Locale.US).contains("flyme");
    }

    public static boolean isRomD() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the floating-window app op is allowed for this app (API 19+; granted below). */
    static boolean isOverlayOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    /** Opens a vendor settings page; false when the page does not exist on this phone. */
    static boolean startSettings(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + intent + ": " + e);
            return false;
        }
    }
}
