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
        // After a permanent denial the system prompt won't return, so the permission settings page
        // is opened instead.
        if (doNotAskAgain) {
            LogUtils.warn("PermissionUtils", "被永久拒绝授权，请手动授予录音和日历权限");
            XXPermissions.startPermissionActivity(owner.owner, permissions);
        } else {
            LogUtils.warn("PermissionUtils", "获取存储权限失败");
        }
        // The toast wording depends on whether an upgrade dialog asked for the permission.
        if (owner.type == DialogHelper.DialogType.UPGRADE) {
            UiUtils.showToast(owner.owner, "您未授权存储权限，无法下载应用更新包，请您前往设置页面授权。");
        } else {
            UiUtils.showToast(owner.owner, "请先授权存储权限");
        }
        // The listener is optional and gets false on any denial.
        if (owner.listener != null) {
            owner.listener.onResult(false);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        PermissionTipHelper.dismiss();
        // A partial grant counts as failure, so the listener gets false.
        if (!all) {
            LogUtils.warn("PermissionUtils", "获取部分权限成功，但部分权限未正常授予");
            UiUtils.showToast(owner.owner, "获取部分权限成功，但部分权限未正常授予，请重新授权存储权限");
            if (owner.listener != null) {
                owner.listener.onResult(false);
            }
        } else {
            LogUtils.debug("PermissionUtils", "获取存储权限成功");
            if (owner.listener != null) {
                owner.listener.onResult(true);
            }
        }
    }
}
