/*
 * Asks for the user's deposit when a recycle-record confirmation dialog is clicked with which
 * equal to -1; any other value does nothing. The request's BuyConfirmCallback receives this
 * listener, the dialog and the adapter's context.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.RecycleRecordInfo;

public final class RecycleDepositConfirmListener implements DialogInterface.OnClickListener {
    public final RecycleRecordAdapter owner;
    public final RecycleRecordInfo info;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            ServiceLocator.get(AccountApi.class).requestUserDeposit(new BuyConfirmCallback(this, dialog, RecycleRecordAdapter.getContext(owner)));
        }
    }

    public RecycleDepositConfirmListener(RecycleRecordAdapter adapter, RecycleRecordInfo recordInfo) {
        this.owner = adapter;
        this.info = recordInfo;
    }
}
