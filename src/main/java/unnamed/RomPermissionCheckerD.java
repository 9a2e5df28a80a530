/*
 * Checks the floating-window permission through the app-op test, and requests it through the
 * vendor permission editor, falling back to the platform's app-details page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Floating-window permission on Xiaomi (MIUI) ROMs. */
public final class RomPermissionCheckerD {
    private RomPermissionCheckerD() {
    }

    public static boolean hasPermission(Context context) {
        return RomTypeDetector.isOverlayOpAllowed(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        // extra_pkgname names this app, so the editor opens on its permissions.
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (!RomTypeDetector.startSettings(context, intent)) {
            // MIUI 5 and older: the app's details page holds the switch.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI selects this app's details page; if this page fails to open too,
            // startSettings only logs it.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            RomTypeDetector.startSettings(context, intent);
        }
    }
}
