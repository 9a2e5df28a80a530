/*
 * Focus listener for the phone registration form that forwards each focus change, with the view
 * and its new focus flag, to the fragment's password focus handler.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

/**
 * 输入框焦点变化监听
 *
 */
public class PasswordFocusListener implements FocusListener2 {

    public final RegisterWithPhoneFragment fragment;

    public PasswordFocusListener(final RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View view, final boolean b) {
        fragment.onUserPasswordFocusChange(view, b);
    }
}
