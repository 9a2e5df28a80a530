/*
 * A dialog button listener that holds a reset-phone fragment; its onClick body is empty, so a
 * press does nothing beyond the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneDialogListener implements DialogInterface.OnClickListener {
    public final ResetUserPhoneFragment fragment;

    public ResetPhoneDialogListener(ResetUserPhoneFragment resetUserPhoneFragment) {
        fragment = resetUserPhoneFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
