/*
 * Handles the reply to sending a phone verification code on the reset-phone screen. Every error
 * dismisses the loading indicator and shows the error. Success dismisses the indicator, starts the
 * resend countdown on the send button and confirms with a toast.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneCallback3 extends ResponseCallback {
    public final ResetUserPhoneFragment fragment;

    public ResetPhoneCallback3(ResetUserPhoneFragment fragment, Fragment parentFragment) {
        super(parentFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int errorCode) {
        return true;
    }

    @Override
    public void onSpecial(int errCode, String errorMessage, Object... extras) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), errCode, errorMessage);
    }

    @Override
    public void onSuccess(int resultCode, String resultMsg, Object... extras) {
        UiUtils.dismissLoading();
        // The timer is created once, 60 s long with 1 s ticks, and reused by later sends, which
        // restart it.
        if (fragment.countDownTimer == null) {
            fragment.countDownTimer = new VerifyCodeTimer(60000L, 1000L, fragment.sendCodeButton, "重新获取");
        }
        fragment.countDownTimer.start();
        UiUtils.showToast(fragment.getActivity(), "验证码已发送");
    }
}
