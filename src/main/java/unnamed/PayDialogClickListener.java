/*
 * Dialog button listener for the pay center fragment: any button only logs a debug line, and
 * neither the dialog nor the button index is inspected.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayDialogClickListener implements DialogInterface.OnClickListener{

    public final MGPayCenterFragment fragment;

    public PayDialogClickListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        Logger2.debug("PayCenterFragment", "onClick: ");
    }
}
