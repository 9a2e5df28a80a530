/*
 * Response handler for a payment-password change started from ForgetPasswordActivity. Both
 * handlers first hide the progress indicator; then a special code shows the error on the activity,
 * while success shows a confirmation toast and closes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public class ForgetPasswordCallback3 extends ResponseCallback {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback3(ForgetPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        UiUtils.hideProgress();
        UiUtils.showError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        UiUtils.hideProgress();
        UiUtils.showToast(activity, "修改支付密码成功");
        activity.finish();
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
