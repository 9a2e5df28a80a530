/*
 * Dialog button handler for the pay center fragment that only writes a log line on click, with no
 * other effect on the dialog or the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterDialogListener implements DialogInterface.OnClickListener {
    public final PayCenterFragment fragment;

    public PayCenterDialogListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger2.info("PayCenterFragment", "onClick: ");
    }
}
