/*
 * Checks the floating-window permission through the app-op test, and requests it by opening the
 * security app's per-app page, with no fallback page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Floating-window permission on Meizu (Flyme) ROMs, at every Android version. */
public final class RomPermissionCheckerC {
    private RomPermissionCheckerC() {
    }

    public static boolean hasPermission(Context context) {
        return RomTypeDetector.isOverlayOpAllowed(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        // The packageName extra tells the page which app to show.
        intent.putExtra("packageName", context.getPackageName());
        RomTypeDetector.startSettings(context, intent);
    }
}
