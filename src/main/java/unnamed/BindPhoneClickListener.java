/*
 * Dialog button listener that, on any button press, opens the bind-phone screen using the context
 * of the owning dialog's score-task adapter.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

public class BindPhoneClickListener implements DialogInterface.OnClickListener {
    public final PkgDialog owner;

    public BindPhoneClickListener(PkgDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toBindUserPhone(ScoreTaskAdapter.getContext(owner.adapter));
    }
}
