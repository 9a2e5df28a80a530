package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

/**
 * Result of a verification code request, on the bind-phone page or in the code check dialog: on
 * success the resend countdown starts.
 */
public class VerifyCodeCallback extends ResultCallback5 {
    public final BindUserPhoneActivity activity;
    public final VerifyCodeCheckDialog dialog;

    public VerifyCodeCallback(BindUserPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.dialog = null;
    }

    public VerifyCodeCallback(VerifyCodeCheckDialog dialog, Object owner) {
        super(owner);
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onResult(int code, String msg, Object... extras) {
        UiUtils.dismissLoading();
        Context context = activity != null ? activity : dialog.getContext();
        if (code != 0) {
            UiUtils.toastError(context, code, msg);
            return;
        }
        if (activity != null) {
            activity.codeSent = true;
            // The timer is built once and reused, so each success restarts the 60 s countdown.
            if (activity.timer == null) {
                activity.timer = new VerifyCodeTimer(60000L, 1000L, activity.getCodeButton, "重新获取");
            }
            activity.timer.start();
            activity.updateConfirmBtnState();
        } else if (dialog.countDownTimer != null) {
            dialog.countDownTimer.start();
        }
        UiUtils.showToast(context, "验证码已发送");
    }
}
