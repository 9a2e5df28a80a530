/*
 * Dialog button handler that leaves the phone-registration flow for login. It finishes the
 * fragment's activity, then opens the login screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

public class LoginRedirectListener implements DialogInterface.OnClickListener {
    public final RegisterPhoneCallback holder;

    public LoginRedirectListener(RegisterPhoneCallback registerPhoneCallback) {
        this.holder = registerPhoneCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.fragment.finishActivity();
        // getActivity is called after finishActivity, and that activity is the Context given to
        // the login navigation.
        NavigationUtil.getInstance().toLogin(holder.fragment.getActivity());
    }
}
