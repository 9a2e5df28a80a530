package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * One poll of a paid order's state: a settled order (status other than 0) opens the trade result
 * page; a pending order, or a failed poll, is asked again a second later (the poller gives up
 * after its own limit).
 */
public class OrderResultCallback extends ResponseCallback {
    public final OrderConfirmActivity activity;

    public OrderResultCallback(OrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        OrderInfo info = objs.length > 0 && objs[0] instanceof OrderInfo ? (OrderInfo) objs[0] : null;
        if (info != null && info.status != 0) {
            UiUtils.dismissLoading();
            NavigationUtil.getInstance().toTradeResult(activity, activity.gameId, activity.bundleId);
            activity.finish();
            return;
        }
        activity.handler.postDelayed(activity.statusPoller, 1000L);
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs) {
        activity.handler.postDelayed(activity.statusPoller, 1000L);
    }
}
