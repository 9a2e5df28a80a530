package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

/**
 * After the receiving info of a material prize is recorded, the exchange itself is sent; a failed
 * record ends with its message.
 */
public class PrizeExchangeCallback extends ResultCallback5 {
    public final ActManager manager;
    public final FragmentActivity activity;
    public final PrizeInfo prizeInfo;

    public PrizeExchangeCallback(ActManager manager, FragmentActivity activity, Object owner, PrizeInfo prizeInfo) {
        super(owner);
        this.manager = manager;
        this.activity = activity;
        this.prizeInfo = prizeInfo;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code == 0) {
            manager.finalExchangeIgnoreType(activity, prizeInfo);
        } else {
            UiUtils.dismissLoading();
            UiUtils.showToast(activity, msg);
        }
    }
}
