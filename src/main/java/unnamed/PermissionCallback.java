/*
 * Handles the result of a storage permission request. Both paths first dismiss the permission tip,
 * then log, show a toast if needed and pass a boolean to the owner's confirmListener when one is
 * set. A denial, or a grant of only some permissions, reports false. A full grant reports true.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {

    public final PermissionRequestCallback owner;

    public PermissionCallback(PermissionRequestCallback callback) {
        owner = callback;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        PermissionTipHelper.dismiss();
        // With doNotAskAgain the system will not ask again, so XXPermissions opens the permission
        // settings page for the denied permissions.
        if (doNotAskAgain) {
            Logger2.warn("PermissionUtils", "被永久拒绝授权，请手动授予录音和日历权限");
            XXPermissions.startPermissionActivity(owner.activity, permissions);
        } else {
            Logger2.warn("PermissionUtils", "获取存储权限失败");
        }
        // The toast text depends on whether the request came from the UPGRADE dialog.
        if (owner.dialogType == DialogHelper.DialogType.UPGRADE) {
            UiUtils.showToast(owner.activity, "您未授权存储权限，无法下载应用更新包，请您前往设置页面授权。");
        } else {
            UiUtils.showToast(owner.activity, "请先授权存储权限");
        }
        if (owner.confirmListener != null) {
            owner.confirmListener.onResult(false);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        PermissionTipHelper.dismiss();
        // all is false when only some permissions were granted. That case counts as a failure and
        // reports false.
        if (!all) {
            Logger2.warn("PermissionUtils", "获取部分权限成功，但部分权限未正常授予");
            UiUtils.showToast(owner.activity, "获取部分权限成功，但部分权限未正常授予，请重新授权存储权限");
            if (owner.confirmListener != null) {
                owner.confirmListener.onResult(false);
            }
        } else {
            Logger2.debug("PermissionUtils", "获取存储权限成功");
            if (owner.confirmListener != null) {
                owner.confirmListener.onResult(true);
            }
        }
    }
}
