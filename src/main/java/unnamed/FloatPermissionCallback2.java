/*
 * Receives the answer to a permission prompt: true opens the overlay permission request through
 * RomPermissionCheckerD with the stored context, and false only logs an error saying the user
 * refused.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class FloatPermissionCallback2 implements FloatPermissionManager.PermissionCallback {
    public final FloatPermissionManager permissionManager;
    public final Context context;

    public FloatPermissionCallback2(FloatPermissionManager permissionManager, Context context) {
        this.permissionManager = permissionManager;
        this.context = context;
    }

    @Override
    public void onResult(boolean value) {
        if (value) {
            RomPermissionCheckerD.applyPermission(context);
        } else {
            Log.e("FloatPermissionManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
