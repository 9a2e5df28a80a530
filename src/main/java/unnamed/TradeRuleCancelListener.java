package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

/**
 * Declining the trade service agreement closes the dialog and leaves the screen that asked for it.
 */
public class TradeRuleCancelListener implements DialogInterface.OnClickListener {
    public final TradeManager tradeManager;
    public final FragmentActivity activity;

    public TradeRuleCancelListener(TradeManager tradeManager, FragmentActivity activity) {
        this.tradeManager = tradeManager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
