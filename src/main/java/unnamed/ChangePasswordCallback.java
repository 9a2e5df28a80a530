/*
 * Handles the result of the change payment password request. A special code hides the loading
 * indicator and shows an error toast for it, while success hides it, shows a success toast and
 * closes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

public class ChangePasswordCallback extends ResponseCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSpecial(int code, String tips, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(this.activity, code, tips);
    }

    @Override
    public void onSuccess(int code, String tips, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.showToast(this.activity, "修改支付密码成功");
        this.activity.finish();
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
