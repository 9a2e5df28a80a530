/*
 * Logs a login-page click event each time the watched input gains focus. Losing focus logs
 * nothing, and the activity is only stored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.LoginActivity;

public class LoginInputFocusListener implements FocusListener2 {

    public final LoginActivity activity;

    public LoginInputFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            LogFacade.logEvent("Login_Page","Login_Input_Code_Click");
        }
    }
}
