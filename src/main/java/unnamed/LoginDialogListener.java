/*
 * Dialog button handler that closes the dialog, then opens the login screen with the context of
 * the fragment held by the given RegisterResultCallback.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * “去登录”：账号已注册，转去登录页
 */
public class LoginDialogListener implements DialogInterface.OnClickListener {
    public final RegisterResultCallback callback;

    public LoginDialogListener(RegisterResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The context is read from the fragment at click time, not when the listener is built.
        NavigationUtil.getInstance().toLogin(callback.fragment.getContext());
    }
}
