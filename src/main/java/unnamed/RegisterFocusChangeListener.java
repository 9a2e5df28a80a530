/*
 * Passes each focus change, with its view and focus flag, on to the registration fragment's
 * onUserPasswordFocusChange handler.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterFocusChangeListener implements FocusListener2 {
    public final RegisterWithAccountFragment fragment;

    public RegisterFocusChangeListener(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onUserPasswordFocusChange(view, hasFocus);
    }
}
