/*
 * Dialog button handler for a RegisterPhoneCallback2 that finishes the fragment's activity and
 * then opens login.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

public class LoginRedirectClickListener implements DialogInterface.OnClickListener {
    public final RegisterPhoneCallback2 owner;
    public LoginRedirectClickListener(RegisterPhoneCallback2 outer) {

        this.owner= outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity handed to toLogin is read after finishActivity has been called.
        this.owner.fragment.finishActivity();
        NavigationUtil.getInstance().toLogin(owner.fragment.getActivity());
    }
}
