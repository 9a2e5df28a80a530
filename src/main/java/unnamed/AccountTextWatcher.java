/*
 * Calls back into the login screen after each edit, so the login button's state follows the typed
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.myself.LoginActivity;

/**
 * Re-checks the button state after every edit.
 */
public class AccountTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public AccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including deletions and pasted text.
        activity.updateLoginBtnState();
    }
}
