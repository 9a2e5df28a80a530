/*
 * When the user confirms a verification code for a recycle record, sends the redeem request for
 * that record's id with the code, using the adapter's context.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.RecycleRecordInfo;
import com.fenrelor.syb.widget.dialog.VerifyCodeCheckDialog;

public final class RecycleVerifyListener implements VerifyCodeCheckDialog.VerifyCodeConfirmListener {

    public final RecycleRecordAdapter owner;
    public final RecycleRecordInfo record;


    public RecycleVerifyListener(RecycleRecordAdapter owner, RecycleRecordInfo record) {

        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void onConfirm(DialogInterface dialog, String verifyCode) {
        // The dialog is not dismissed here; it is handed to the result callback along with the
        // context.
        ServiceLocator.get(PropsService.class).recycleRedeem(RecycleRecordAdapter.getContext(owner),
                record.getId(),
                verifyCode,
                new RecycleRecordCallback(this, dialog, RecycleRecordAdapter.getContext(owner)));
    }
}
