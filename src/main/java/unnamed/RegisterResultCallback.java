/*
 * Handles the response to account registration. Success shows a toast, opens the home screen and
 * records the registration; special status codes show either a dialog or an error toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class RegisterResultCallback extends ResponseCallback {
    public final RegisterWithAccountFragment fragment;

    public RegisterResultCallback(RegisterWithAccountFragment fragment,  Fragment owner) {
        super(owner.getContext());
        this.fragment = fragment;

    }
    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int statusCode, String msg, Object... objs) {
        UiUtils.dismissLoading();
        // -201 means the account is already registered, and the dialog offers cancel or
        // go-to-login. -20008 shows the server message with a single acknowledge button. Any other
        // code is shown as an error toast.
        if (statusCode == -201) {
            DialogBuilder3.create(fragment.getActivity(), null, "该账号已经注册过", "取消", null, "去登录", new LoginDialogListener(this))
                    .show();
        } else if (statusCode == -20008) {
            DialogBuilder3.create(fragment.getActivity(), (CharSequence) "", (CharSequence) msg)
                    .setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null)
                    .setPositiveButton("知道了", new AcknowledgeListener(this))
                    .show();
        } else {
            UiUtils.toastError(fragment.getActivity(), statusCode, msg);
        }
    }

    @Override
    public void onSuccess(int statusCode, String msg, Object... objs) {
        UiUtils.dismissLoading();
        UiUtils.showToast(fragment.getContext(), "注册成功");
        NavigationUtil.getInstance().toHome(fragment.getContext());
        AnalyticsReporter.trackRegister(String.valueOf(1), true);
        // The cloud-game click event is recorded only when a game id was set on the fragment.
        if (fragment.gameyunId != 0) {
            // 注册点击埋点
            EventTracker.INSTANCE.trackGameLoginClick(String.valueOf(fragment.gameyunId), null, "Cloud_Register_Click");
        }
    }
}
