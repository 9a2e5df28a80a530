package unnamed;

import android.app.Activity;

/**
 * The answer to the logout confirmed in the account screen: the loading indicator goes, and on
 * success the screen closes; a failure is shown.
 */
public class LogoutResultCallback extends ResultCallback5 {
    public final Activity activity;

    public LogoutResultCallback(LogoutConfirmListener2 listener, Activity activity) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String message, Object... data) {
        UiUtils.dismissLoading();
        if (code == 0) {
            UiUtils.showToast(activity, "已退出登录");
            activity.finish();
        } else {
            UiUtils.toastError(activity, code, message);
        }
    }
}
