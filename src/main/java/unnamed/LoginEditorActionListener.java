/*
 * Submits the login form from the keyboard's Done, Next or Previous action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard is hidden for every editor action, even when the login is not submitted.
        UiUtils.hideKeyboard(this.activity, this.activity.userPwdEdit);
        // Returns false, so the action is not consumed, unless the action is one of the three, the
        // login button exists and is enabled, and both account and password are non-empty.
        if ((actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_PREVIOUS) || this.activity.loginButton == null || !this.activity.loginButton.isEnabled() || StringUtils2.isEmpty(this.activity.userAccountEdit.getText().toString()) || StringUtils2.isEmpty(this.activity.userPwdEdit.getText().toString())) {
            return false;
        }
        this.activity.loginButton.performClick();
        return true;
    }
}
