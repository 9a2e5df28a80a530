/*
 * After the code sent to the bound phone is verified, the screen moves on to resetting the phone
 * number, passing that code along, and closes itself. Any error closes the loading dialog and
 * shows a toast.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The bound phone's code checked out: go on to bind a new phone (or unbind), carrying the code.
 */
public class CheckVerifyCodeCallback extends ResponseCallback {
    public final ChangeUserPhoneActivity activity;
    public final String vcode;

    public CheckVerifyCodeCallback(ChangeUserPhoneActivity activity, Context context, String vcode) {
        super(context);
        this.activity = activity;
        this.vcode = vcode;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        // Returning true for any code sends every non-success outcome to onSpecial.
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... extras) {
        // The loading dialog is dismissed on both paths, so it cannot stay on screen after a
        // failure.
        UiUtils.dismissLoading();
        UiUtils.toastError(activity, code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... extras) {
        UiUtils.dismissLoading();
        NavigationUtil.getInstance().toResetUserPhone(activity, vcode);
        // Finishing after navigating keeps Back from returning to the already-passed verification
        // step.
        activity.finish();
    }
}
