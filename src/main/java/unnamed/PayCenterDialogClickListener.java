/*
 * Handles a click on a pay-center dialog button by writing one log line. The dialog and the which
 * button are not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayCenterDialogClickListener implements DialogInterface.OnClickListener {

    public final MGPayCenterFragment fragment;

    public PayCenterDialogClickListener(MGPayCenterFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger2.log("PayCenterFragment", "onClick: ");
    }
}
