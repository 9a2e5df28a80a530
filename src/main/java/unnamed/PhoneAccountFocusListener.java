/*
 * Forwards every focus change, with the same view and flag, to the fragment's
 * onUserAccountFocusChange.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class PhoneAccountFocusListener implements FocusListener{
    public final RegisterWithPhoneFragment fragment;

    public PhoneAccountFocusListener(RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        fragment.onUserAccountFocusChange(v, hasFocus);
    }
}
