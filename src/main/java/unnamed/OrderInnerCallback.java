/*
 * Answers the request for an H5 game's order. It first dismisses the loading indicator, then shows
 * PayCenterFragment over the game when the code is 0, args[0] holds the pay details and the
 * activity is present and not finishing. Every other case is logged and ends the manager's pending
 * order.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.h5g.PayCenterFragment;
import com.fenrelor.syb.model.PayInfo;

/**
 * The pay details of an H5 game's order: they open the pay center over the game; a failure
 * releases the pending order.
 */
public class OrderInnerCallback extends ResultCallback5 {
    public final H5gManager manager;
    public final FragmentActivity activity;

    public OrderInnerCallback(H5gManager manager, Object owner, FragmentActivity activity) {
        super(owner);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        UiUtils.dismissLoading();
        if (code == 0 && args.length > 0 && args[0] != null && activity != null && !activity.isFinishing()) {
            PayCenterFragment.newInstance((PayInfo) args[0]).show(activity.getSupportFragmentManager(), "PayCenterFragment");
            return;
        }
        Logger2.error("H5gManager", "order inner error,code=%d, msg=%s", new Object[]{Integer.valueOf(code), msg});
        if (code == -2200) {
            UiUtils.showToast(activity, msg);
        }
        // A failure always reports -1100 to the pending order, whatever the server sent. For
        // example, -2200 is shown as a toast first and still reaches the order as -1100.
        manager.releaseOrderCallbackOnFail(-1100, msg);
    }
}
