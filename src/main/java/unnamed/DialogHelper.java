package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Dialog entry points: the plain alert builder, and the storage-permission step that comes before
 * picking images, downloading a game or an upgrade.
 */
public class DialogHelper {
    /**
     * What the storage permission is needed for.
     */
    public enum DialogType {
        ALBUM, UPGRADE, DOWNLOAD_GAME_STORAGE, FEEDBACK_UPLOAD_IMAGE_STORAGE, USER_ICON_UPLOAD_IMAGE_STORAGE
    }

    /**
     * Told whether the storage permission is available, i.e. whether the action may go on.
     */
    public interface DownloadConfirmListener {
        void onResult(boolean granted);
    }

    public static BaseDialogBuilder create(FragmentActivity activity, CharSequence title, CharSequence message) {
        return DialogBuilder3.create(activity, title, message);
    }

    /**
     * With the storage permission the listener goes on at once; without it a dialog says what the
     * permission is for, and on 确认 the system asks for it (PermissionRequestCallback); the
     * listener is told the answer.
     */
    public static void show(Activity activity, DialogType type, DownloadConfirmListener listener) {
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onResult(true);
            }
            return;
        }
        String title = type == DialogType.UPGRADE ? "您未授权存储权限，无法下载应用更新包，请授权后再试。" : "请先授权存储权限";
        BeforePermissionDialog.show(activity, title, new PermissionRequestCallback(activity, title, listener, type));
    }

    public static void showDialog(Activity activity, DialogType type, DownloadConfirmListener listener) {
        show(activity, type, listener);
    }

    public static void open(Activity activity, DialogType type, DownloadConfirmListener listener) {
        show(activity, type, listener);
    }
}
