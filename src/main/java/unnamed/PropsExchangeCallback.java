/*
 * Handles the result of a props exchange: code 0 opens the detail of the ordered goods, while any
 * other code shows the returned message as a toast and sends event 40 through the EventBus. Both
 * paths read the context and the order from the owning listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.util.NavigationUtil;

public final class PropsExchangeCallback extends ResultCallback5 {
    public final PropsDetailClickListener2 owner;

    public PropsExchangeCallback(PropsDetailClickListener2 listener, Object source) {
        super(source);
        this.owner = listener;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Intrinsics.checkParameterIsNotNull(objs, "objs");
        if (code == 0) {
            NavigationUtil.getInstance().toPropsDetail(this.owner.detailHolder.getContext(), this.owner.orderInfo.getGoodsId());
        } else {
            UiUtils.showToast(this.owner.detailHolder.getContext(), msg);
            EventBus.getInstance().notifyEvent(40);
        }
    }
}
