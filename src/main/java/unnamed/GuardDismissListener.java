/*
 * Lets the float ball show only when the device overlay permission is granted. The check uses the
 * FloatPermissionManager passed in, or one created on the CGHelper and kept in its queueHelper.
 * When the permission is missing, allowsShow starts the permission request and refuses the show.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.app.App;

/**
 * Lets the queue float ball show only with the overlay permission: without it the user is sent
 * to grant it.
 */
public class GuardDismissListener implements FloatBallManager.ShowGuard {
    public final CGHelper helper;
    public final FloatPermissionManager permissionManager;

    public GuardDismissListener(CGHelper helper) {
        this.helper = helper;
        this.permissionManager = null;
    }

    public GuardDismissListener(FloatPermissionManager permissionManager) {
        this.helper = null;
        this.permissionManager = permissionManager;
    }

    /**
     * Each constructor sets exactly one of the two fields; on the helper path the manager is
     * created on first use and reused afterwards.
     */
    private FloatPermissionManager permissions() {
        if (permissionManager != null) {
            return permissionManager;
        }
        if (helper.queueHelper == null) {
            helper.queueHelper = new FloatPermissionManager();
        }
        return helper.queueHelper;
    }

    @Override
    public boolean checkShowPermission(Context context) {
        return permissions().checkPermissionForDevice(context);
    }

    @Override
    public boolean allowsShow() {
        // This method receives no context, so the application instance is used for both the check
        // and the request.
        Context context = App.getInstance();
        if (permissions().checkPermissionForDevice(context)) {
            return true;
        }
        permissions().requestPermissionForDevice(context);
        return false;
    }
}
