package unnamed;

import android.content.DialogInterface;

/**
 * Accepting the props trade agreement records it, so the dialog is not shown again.
 */
public class PropsRuleConfirmListener implements DialogInterface.OnClickListener {
    public final TradeManager tradeManager;

    public PropsRuleConfirmListener(TradeManager tradeManager) {
        this.tradeManager = tradeManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CouponTimeStore.markPropsRuleAgreed();
        dialog.dismiss();
    }
}
