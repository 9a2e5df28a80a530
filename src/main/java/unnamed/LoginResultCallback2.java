/*
 * Handles the result of a request started from a confirmation dialog. The loading indicator is
 * dismissed for any result code; only code 0 opens the login screen and closes the dialog, and on
 * any other code the dialog stays open.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * 结果回调：成功后跳转登录页并关闭对话框
 *
 */
public class LoginResultCallback2 extends ResultCallback5 {
    public final LogoutConfirmListener3 owner;
    public final DialogInterface dialog;

    public LoginResultCallback2(LogoutConfirmListener3 owner, Object owner1, DialogInterface dialog) {
        super(owner1);
        this.owner = owner;

        this.dialog = dialog;
    }

    @Override
    public void onResult(int code, String info, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            NavigationUtil.getInstance().toLogin(owner.activity, true);
            dialog.dismiss();
        }
    }
}
