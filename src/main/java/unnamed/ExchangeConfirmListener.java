package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

/**
 * "确定" on the exchange confirmation: a material prize first asks for the receiving info, any
 * other prize is exchanged at once.
 */
public class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    public final ActManager manager;
    public final PrizeInfo prizeInfo;
    public final FragmentActivity activity;

    public ExchangeConfirmListener(ActManager manager, PrizeInfo prizeInfo, FragmentActivity activity) {
        this.manager = manager;
        this.prizeInfo = prizeInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (prizeInfo.isMaterialType()) {
            manager.exchangeMaterial(activity, prizeInfo);
        } else {
            manager.finalExchange(activity, prizeInfo);
        }
    }
}
