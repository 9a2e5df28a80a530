/*
 * Response handler for unbinding the user's phone number. Success shows an "unbinding succeeded"
 * toast and finishes the screen. Errors show an error toast and stay on the screen.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneCallback extends ResponseCallback {

    public final ResetUserPhoneFragment fragment;

    public ResetPhoneCallback(ResetUserPhoneFragment fragment, Fragment context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), ret, msg);
    }

    @Override
    public void onSuccess(int ret, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.showToast(fragment.getActivity(), "解绑成功");
        // The screen closes only after the success toast, so the message still appears once the
        // screen is finished.
        fragment.finishActivity();
    }

    @Override
    public boolean hasSpecialCase(int ret) {
        return true;
    }
}
