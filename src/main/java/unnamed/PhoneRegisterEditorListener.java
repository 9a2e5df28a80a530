/*
 * Handles keyboard actions on the phone registration form: every action hides the keyboard, and
 * Done, Previous or Next presses the confirm button while it is enabled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class PhoneRegisterEditorListener implements TextView.OnEditorActionListener {
    public final RegisterWithPhoneFragment fragment;

    public PhoneRegisterEditorListener(RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden even for actions that are not handled below.
        UiUtils.hideKeyboard(fragment.getActivity(), fragment.passwordEdit);
        boolean consumed = false;
        if ((actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_PREVIOUS
                || actionId == EditorInfo.IME_ACTION_NEXT)
                && fragment.confirmButton != null
                && fragment.confirmButton.isEnabled()) {
            fragment.confirmButton.performClick();
            consumed = true;
        }
        // Returning false leaves the action to the field's default handling.
        return consumed;
    }
}
