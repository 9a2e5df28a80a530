/*
 * Handles the response to sending a code from RegisterWithPhoneFragment. A success starts or
 * restarts a 60-second resend countdown on the send button and shows a toast. Every other result
 * hides the loading indicator and picks its reaction by result code.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterPhoneCallback extends ResponseCallback {

    public final RegisterWithPhoneFragment fragment;

    public RegisterPhoneCallback(RegisterWithPhoneFragment fragment, Fragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int iResult, String iInfo, Object... extras) {
        UiUtils.dismissLoading();

        // -200 shows a dialog whose positive button leads to login through LoginRedirectListener,
        // -20008 shows the server's message with one acknowledge button, and any other code
        // becomes an error toast.
        if (iResult == -200) {
            DialogBuilder3.newDialog(fragment.getActivity(), (String) null, (String) "该手机号码已经注册过", (String) "取消", (DialogInterface.OnClickListener) null, (String) "去登录", (DialogInterface.OnClickListener) (new LoginRedirectListener(this))).show();
        } else if (iResult == -20008) {
            DialogBuilder3.newBuilder(fragment.getActivity(), "", iInfo).setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null).setPositiveButton("知道了", new DismissDialogClickListener2(this)).show();
        } else {
            UiUtils.toastError(fragment.getActivity(), iResult, iInfo);
        }

    }

    @Override
    public void onSuccess(int iResult, String iInfo, Object... extras) {
        UiUtils.dismissLoading();
        // The timer is made once and kept on the fragment, so later successes restart that same
        // countdown.
        if (fragment.countDownTimer == null) {
            fragment.countDownTimer = new VerifyCodeTimer(60000L, 1000L, fragment.sendCodeButton, "重新获取");
        }

        fragment.countDownTimer.start();
        UiUtils.showToast(fragment.getActivity(), "验证码已发送");
    }

    @Override
    public boolean hasSpecialCase(int iResult) {
        return true;
    }
}
