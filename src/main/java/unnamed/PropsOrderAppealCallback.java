/*
 * Handles the result of checking whether a props order already has an appeal. An existing appeal
 * produces a message dialog. A missing one opens the appeal form with the order's details and
 * closes the current screen. A failed request posts a bus event and toasts the message.
 */
package unnamed;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsOrderAppealCallback extends ResultCallback5 {
    public final PropsOrderDetailFragment fragment;
    public final PropsOrderInfo info;

    public PropsOrderAppealCallback(PropsOrderInfo propsOrderInfo, Object owner, PropsOrderDetailFragment propsOrderDetailFragment) {
        super(owner);
        this.info = propsOrderInfo;
        this.fragment = propsOrderDetailFragment;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        // Only code 0 is treated as success; every other code goes to the failure branch.
        if (code == 0) {
            PropsOrderInfo propsOrderInfo = (PropsOrderInfo) objs[0];
            // A non-null order in the result means an appeal exists. Status "HANDLED" shows the
            // "appeal processed" message, and any other status shows the "appeal in progress"
            // message.
            if (propsOrderInfo != null) {
                if ("HANDLED".equals(propsOrderInfo.getStatus())) {
                    DialogBuilder3.createMessageDialog(this.fragment.getActivity(), "该订单申诉已处理完成").show();
                } else {
                    DialogBuilder3.createMessageDialog(this.fragment.getActivity(), "该订单已申诉中").show();
                }
            } else {
                // No existing appeal: the appeal form receives the id, title, picture, seller
                // name, delivery days, unit price and quantity from the order held at
                // construction, and the detail screen is then finished.
                NavigationUtil.getInstance().toPropsOrderAppeal(this.fragment.getContext(), this.info.getId(), this.info.getGoodsTitle(), this.info.getPicUrl(), this.info.getBusinessUserName(), this.info.getDeliveryDays(), this.info.getUnitPrice(), this.info.getBuyNum());
                this.fragment.finishActivity();
            }
        } else {
            // Event 40 is posted to the bus before the error toast appears.
            EventBus.getInstance().post(40);
            UiUtils.showToast(this.fragment.getContext(), msg);
        }
    }
}
