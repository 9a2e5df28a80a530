/*
 * Routes clicks from the login screen's buttons to the LoginActivity it was built with, picking
 * the handler by the clicked view's id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.LoginActivity;

/**
 * 登录页按钮：登录、忘记密码
 */
public class LoginActivityClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two buttons falls through and nothing happens.
        int id = v.getId();
        if (id == R.id.login_btn) {
            activity.onLoginClick();
        } else if (id == R.id.forget_pwd_btn) {
            activity.onForgetPasswordClick();
        }
    }
}
