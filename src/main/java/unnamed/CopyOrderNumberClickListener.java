/*
 * Copies the bound order's id to the clipboard when tapped, then confirms with a toast, both using
 * the owning PropsOrderItemBinder's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

public final class CopyOrderNumberClickListener implements View.OnClickListener {
    public final PropsOrderDetailFragment.PropsOrderItemBinder owner;
    public final PropsOrderInfo order;

    public CopyOrderNumberClickListener(PropsOrderDetailFragment.PropsOrderItemBinder outer, PropsOrderInfo order) {
        this.owner = outer;
        this.order  = order;
    }

    @Override
    public final void onClick(View view) {
        UiUtils.copyToClipboard(this.owner.getContext(), this.order.getId());
        UiUtils.showToast(this.owner.getContext(), "单号已复制");
    }
}
