/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the LoginResultCallback
 * it receives is kept in a field.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * “知道了”：关闭登录提示对话框
 */
public class LoginTipDialogListener implements DialogInterface.OnClickListener {
    public final LoginResultCallback callback;

    public LoginTipDialogListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
