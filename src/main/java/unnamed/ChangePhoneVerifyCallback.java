package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/**
 * Handles the verification code request for the currently bound phone.
 */
public class ChangePhoneVerifyCallback extends ResponseCallback {
    public final ChangeUserPhoneActivity activity;

    public ChangePhoneVerifyCallback(ChangeUserPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... extras) {
        UiUtils.dismissLoading();
        UiUtils.toastError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... extras) {
        UiUtils.dismissLoading();
        activity.codeSent = true;
        // The timer is built once and reused, so each success restarts the 60 s countdown.
        if (activity.timer == null) {
            activity.timer = new VerifyCodeTimer(60000L, 1000L, activity.getCodeButton, "重新获取");
        }
        activity.timer.start();
        activity.updateConfirmBtnState();
        UiUtils.showToast(activity, "验证码已发送");
    }
}
