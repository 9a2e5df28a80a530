/*
 * Checks the floating-window permission through the shared app-op test, and requests it by opening
 * a vendor settings page, trying two pages in turn.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Floating-window permission on 360 (QiKU) ROMs. */
public final class RomPermissionCheckerA {
    private RomPermissionCheckerA() {
    }

    public static boolean hasPermission(Context context) {
        return RomTypeDetector.isOverlayOpAllowed(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        // A false result means the system overlay page is missing, so the security app's entry
        // screen is tried; its own outcome is ignored.
        if (!RomTypeDetector.startSettings(context, intent)) {
            intent = new Intent();
            intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
            RomTypeDetector.startSettings(context, intent);
        }
    }
}
