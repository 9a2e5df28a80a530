/*
 * Dialog button listener that shows the default loading indicator and then asks AccountApi to log
 * out. LogoutResultCallback receives the result.
 */
package unnamed;

import android.content.DialogInterface;

public class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
    public final LogoutClickListener owner;

    public LogoutConfirmListener2(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading indicator is shown before the request starts, so it is visible the whole
        // time the logout is pending.
        UiUtils.showLoadingDefault(owner.activity);
        ServiceLocator.get(AccountApi.class).logout(new LogoutResultCallback(this, owner.activity));
    }
}
