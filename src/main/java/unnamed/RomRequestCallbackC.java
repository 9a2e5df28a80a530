/*
 * Answers the floating-window permission prompt on the C ROM: a confirmed prompt opens the vendor
 * permission page, and a refused one is only logged under the manager's tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class RomRequestCallbackC implements FloatPermissionManager.PermissionCallback {
    public final FloatPermissionManager permissionManager;
    public final Context context;

    public RomRequestCallbackC(FloatPermissionManager permissionManager, Context context) {
        this.permissionManager = permissionManager;
        this.context = context;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            RomPermissionCheckerC.applyPermission(context);
        } else {
            Log.e("FloatPermissionManager", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
