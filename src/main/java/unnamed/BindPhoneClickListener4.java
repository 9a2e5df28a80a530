/*
 * Dialog button handler that, when pressed, opens the bind-phone screen from the owning listener's
 * activity, whichever button is wired to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

public class BindPhoneClickListener4 implements DialogInterface.OnClickListener {

    private final ChangePasswordClickListener2 owner;

    public BindPhoneClickListener4(ChangePasswordClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        NavigationUtil.getInstance().toBindUserPhone(owner.activity);
    }
}
