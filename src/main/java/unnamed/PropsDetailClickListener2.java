/*
 * Click listener that asks the PropsService to request prop details for the order's goods ID,
 * using the binder's context and a PropsExchangeCallback built around this listener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

/**
 * 跳转道具详情页面
 */
public final class PropsDetailClickListener2 implements View.OnClickListener {
    public final PropsOrderDetailFragment.PropsOrderItemBinder detailHolder;
    public final PropsOrderInfo orderInfo;

    @Override
    public final void onClick(View v) {
        PropsService service = ServiceLocator.get(PropsService.class);
        service.requestPropsDetail(this.detailHolder.getContext(), null, this.orderInfo.getGoodsId(), new PropsExchangeCallback(this, null));
    }

    public PropsDetailClickListener2(PropsOrderDetailFragment.PropsOrderItemBinder detailHolder, PropsOrderInfo orderInfo) {
        this.detailHolder = detailHolder;
        this.orderInfo = orderInfo;
    }
}
