/*
 * Handles the answer to a floating-window permission prompt; when it is granted, it goes on to
 * request the permission for the stored context.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class FloatPermissionCallback implements FloatPermissionManager.PermissionCallback {

    public final FloatPermissionManager permissionManager;
    public final Context context;

    public FloatPermissionCallback(FloatPermissionManager f, Context c) {
        this.permissionManager = f;
        this.context = c;
    }

    @Override
    public void onResult(boolean granted) {
        // On refusal, the permission is only logged and never requested.
        if (granted) {
            RomPermissionCheckerB.requestPermission(context);
        } else {
            Log.e("FloatPermissionManager", "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
