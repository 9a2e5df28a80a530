/*
 * Handles the phone-registration response for a RegisterWithPhoneFragment, and both handlers hide
 * the progress indicator first. Code 0 on success navigates home and records analytics, and the
 * special code -200 offers a dialog leading to login.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class RegisterPhoneCallback2 extends ResponseCallback {

    public final RegisterWithPhoneFragment fragment;

    public RegisterPhoneCallback2(RegisterWithPhoneFragment fragment, Fragment fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        UiUtils.hideProgress();
        // A non-zero code reaching onSuccess still shows the server message as a toast, but skips
        // navigation and tracking.
        UiUtils.showToast(fragment.getContext(), code == 0 ? "注册成功" : msg);
        if (code == 0) {
            NavigationUtil.getInstance().toHome(fragment.getContext());
            AnalyticsReporter.trackRegister(String.valueOf(2), true);
            // Game login tracking fires only when the fragment carries a non-zero gameyunId.
            if (fragment.gameyunId != 0)
                EventTracker.INSTANCE.trackGameLoginClick(String.valueOf(fragment.gameyunId), null, "Cloud_Register_Click");
        }
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        UiUtils.hideProgress();
        // For -200 the dialog says the number is already registered, and its login button goes to
        // LoginRedirectClickListener, which receives this callback. Every other code falls back to
        // showError.
        if (code == -200) {
            DialogBuilder3.create(fragment.getActivity(),
                    null, "该手机号码已经注册过", "取消",
                    null, "去登录",
                    new LoginRedirectClickListener(this)
            ).show();
        } else {
            UiUtils.showError(fragment.getActivity(), code, msg);
        }
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
