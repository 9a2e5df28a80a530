/*
 * Handles the order tap on the props detail screen. It logs the click with the props id and asks
 * the props service whether the trade agreement check passes for the fragment's activity. Only
 * then does it open the order form, filled from the stored PropsInfo.
 */
package unnamed;

import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * "下单" on the props detail: logged, then, once the props trade agreement is accepted, the order
 * form opens for these props.
 */
public class PropsDetailOrderAction implements ClickBinder.Action {
    public final PropsDetailFragment fragment;
    public final PropsInfo propsInfo;

    public PropsDetailOrderAction(PropsDetailFragment fragment, PropsInfo propsInfo, Object continuation) {
        this.fragment = fragment;
        this.propsInfo = propsInfo;
    }

    @Override
    public void invokeSuspend() {
        fragment.onClickOrder(String.valueOf(propsInfo.getId()));
        // When the check returns false the order form is not opened, though the click has already
        // been logged above.
        if (!ServiceLocator.get(PropsService.class).checkShowPropsRule(fragment.getActivity())) {
            return;
        }
        NavigationUtil.getInstance().toPropsOrder(fragment.getContext(), propsInfo.getId(), propsInfo.getBusinessUserId(),
                propsInfo.getBusinessQQ(), propsInfo.getGoodsTitle(), propsInfo.getPicUrl(), propsInfo.getBusinessUserName(),
                propsInfo.getDeliveryDays(), propsInfo.getUnitPrice());
    }
}
