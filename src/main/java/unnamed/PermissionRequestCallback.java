/*
 * Handles the answer to the pre-permission explanation dialog. On confirm it stores the time,
 * records acceptance for this title, and requests the storage permission group through
 * XXPermissions with a PermissionCallback wrapping this object. On decline it shows a toast and
 * reports false to the confirm listener if one is set.
 */
package unnamed;

import android.app.Activity;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class PermissionRequestCallback implements BeforePermissionDialog.Callback {

    public final Activity activity;
    public final String title;
    public final DialogHelper.DownloadConfirmListener confirmListener;
    public final DialogHelper.DialogType dialogType;

    public PermissionRequestCallback(Activity activity, String title, DialogHelper.DownloadConfirmListener confirmListener, DialogHelper.DialogType dialogType) {
        this.activity = activity;
        this.title = title;
        this.confirmListener = confirmListener;
        this.dialogType = dialogType;
    }

    @Override
    public void onResult(boolean confirm) {
        Logger2.log("PermissionUtils", "showBeforePermissionsDialog onResult: " + confirm);
        if (confirm) {
            // Stored in whole seconds, so 5,999 ms becomes 5.
            CouponTimeStore.saveTime(System.currentTimeMillis() / 1000);
            BeforePermissionDialog.recordAccepted(this.activity, this.title);
            XXPermissions.with(this.activity).permission(Permission.Group.STORAGE).request(new PermissionCallback(this));
        } else {
            // UPGRADE dialogs get the longer message pointing to system settings; every other type
            // gets the short one.
            if (this.dialogType == DialogHelper.DialogType.UPGRADE) {
                UiUtils.showToast(this.activity, "您未授权存储权限，无法下载应用更新包，请您前往手机设置-应用管理-权限管理，授权后再重试。");
            } else {
                UiUtils.showToast(this.activity, "请先授权存储权限");
            }
            if (this.confirmListener != null) {
                this.confirmListener.onResult(false);
            }
        }
    }
}
