/*
 * Dialog button handler that closes the dialog, then asks NavigationUtil to open the wallet screen
 * with the context of the RecycleRecordAdapter it was built with.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "去充值" when the wallet cannot pay a redeem: opens the wallet.
 */
public final class BalanceConfirmRunnable implements DialogInterface.OnClickListener {
    public final RecycleRecordAdapter adapter;

    public BalanceConfirmRunnable(RecycleRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NavigationUtil.getInstance().toWallet(RecycleRecordAdapter.getContext(adapter));
    }
}
