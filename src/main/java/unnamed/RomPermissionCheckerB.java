/*
 * Checks the floating-window permission through the shared app-op test, and requests it by opening
 * one of two system-manager screens, the second only when the first cannot start.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Floating-window permission on Huawei (EMUI) ROMs. */
public final class RomPermissionCheckerB {
    private RomPermissionCheckerB() {
    }

    public static boolean hasPermission(Context context) {
        return RomTypeDetector.isOverlayOpAllowed(context);
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        // A false result means the monitor screen is absent on this phone, so the notification
        // manager screen is tried next; a second failure is only logged by startSettings.
        if (!RomTypeDetector.startSettings(context, intent)) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.notificationmanager.ui.NotificationManagmentActivity"));
            RomTypeDetector.startSettings(context, intent);
        }
    }
}
