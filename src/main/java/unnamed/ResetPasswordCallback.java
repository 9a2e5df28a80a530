package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class ResetPasswordCallback extends ResponseCallback {

    public final ChangePasswordActivity activity;

    public ResetPasswordCallback(ChangePasswordActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String message, Object... data) {
        // Both result paths dismiss the loading indicator first, so it never stays up after the
        // request.
        UiUtils.dismissLoading();
        UiUtils.showToast(activity, "密码已修改，请重新登录");
        // After a successful change the user is sent to login, because the current session is no
        // longer accepted: it is dropped first, or login would answer 已经登录.
        ServiceLocator.get(AccountApi.class).clearLoginState();
        NavigationUtil.getInstance().toLogin(activity);
    }

    @Override
    public void onSpecial(int code, String message, Object... data) {
        UiUtils.dismissLoading();
        UiUtils.toastError(activity, code, message);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
