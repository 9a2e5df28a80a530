/*
 * Editor action listener on the registration fragment that hides the keyboard and can submit the
 * form through the confirm button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterWithAccountFragment fragment;

    public RegisterEditorActionListener(RegisterWithAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden for every editor action, including actions that are not consumed
        // below.
        UiUtils.hideKeyboard(fragment.getActivity(), fragment.passwordEdit);
        // Done, Next and Previous submit only when the confirm button exists and is enabled.
        // Otherwise the listener returns false, and the TextView's default IME handling runs.
        if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS) && fragment.confirmButton != null && fragment.confirmButton.isEnabled()) {
            fragment.confirmButton.performClick();
            return true;
        }
        return false;
    }
}
