/*
 * Records an analytics event each time the account input gains focus on the login screen; losing
 * focus reports nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.LoginActivity;

public class AccountInputFocusListener implements FocusListener2 {
    public final LoginActivity activity;

    public AccountInputFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is logged.
        if (hasFocus) {
            LogFacade.logEvent("Login_Page", "Login_Input_Account_Click");
        }
    }
}
