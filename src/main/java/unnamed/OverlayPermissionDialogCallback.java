/*
 * Handles the user's answer to the overlay-permission prompt. A confirmation hands the stored
 * context to RomPermissionCheckerA.applyPermission, and a refusal only writes an error log under
 * the FloatPermissionManager tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class OverlayPermissionDialogCallback implements FloatPermissionManager.PermissionCallback {
    public final FloatPermissionManager permissionManager;
    public final Context context;

    public OverlayPermissionDialogCallback(FloatPermissionManager permissionManager, Context context) {
        this.permissionManager = permissionManager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            RomPermissionCheckerA.applyPermission(context);
        } else {
            Log.e("FloatPermissionManager", "ROM:360, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
