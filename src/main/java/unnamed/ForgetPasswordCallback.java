/*
 * Handles the result of asking for a verification code for ForgetPasswordActivity. Both outcomes
 * hide the loading indicator; a failure shows an error toast, and a success starts the resend
 * countdown and shows a confirmation toast.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ForgetPasswordActivity;

public class ForgetPasswordCallback extends ResponseCallback {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSpecial(int iResult, String iInfo, Object... extras) {
        UiUtils.dismissLoading();
        UiUtils.toastError(activity, iResult, iInfo);
    }

    @Override
    public void onSuccess(int iResult, String iInfo, Object... extras) {
        UiUtils.dismissLoading();
        // The timer is made once per activity and reused, so each success restarts the same
        // 60-second countdown, stepping each second, on the code button.
        if (activity.timer == null) {
            activity.timer = new VerifyCodeTimer(60000L, 1000L, activity.getCodeButton, "重新获取");
        }

        activity.timer.start();
        UiUtils.showToast(activity, "验证码已发送");
    }

    @Override
    public boolean hasSpecialCase(int iResult) {
        return true;
    }
}
