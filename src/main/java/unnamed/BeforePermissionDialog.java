package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * The dialog shown before the system's permission prompt: it says what the permission is for, and
 * its callback is told whether the user went on (确认) or not (取消).
 */
public final class BeforePermissionDialog {

    public interface Callback {
        void onResult(boolean confirm);
    }

    public static void show(Activity activity, String title, final Callback callback) {
        DialogBuilder3.create((FragmentActivity) activity, title)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(false);
                    }
                }).show();
    }

    /** Keeps that the user went on past the dialog of this title. */
    public static void recordAccepted(Activity activity, String title) {
        activity.getSharedPreferences("BeforePermissionDialog", Context.MODE_PRIVATE).edit().putBoolean(title, true).apply();
    }
}
