/*
 * Dialog button listener holding a pay center fragment; a click on any button only writes an info
 * log line tagged PayCenterFragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayCenterClickListener implements DialogInterface.OnClickListener {

    public final PayCenterFragment fragment;

    public PayCenterClickListener(PayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger2.info("PayCenterFragment", "onClick: ");
    }
}
