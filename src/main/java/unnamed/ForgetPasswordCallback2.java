/*
 * Handles the password-reset response for ForgetPasswordActivity. Both outcomes dismiss the
 * loading indicator first. A special result shows an error toast, and success shows a fixed toast
 * and navigates to login.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class ForgetPasswordCallback2 extends ResponseCallback {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback2(ForgetPasswordActivity outer, Context context) {
        super(context);
        this.activity = outer;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Every code counts as special.
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(this.activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.showToast(this.activity, "密码已修改，请重新登录");
        NavigationUtil.getInstance().toLogin(this.activity);
    }
}
