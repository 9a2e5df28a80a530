/*
 * Click listener that opens the login screen through NavigationUtil, using the need-login binder's
 * context and a true flag.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public class LoginClickListener implements View.OnClickListener {
    public final NeedLoginItemBinder owner;

    public LoginClickListener(NeedLoginItemBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toLogin(owner.context, true);
    }
}
