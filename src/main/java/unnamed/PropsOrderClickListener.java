/*
 * Click listener bound to one props order row. Tapping the row opens the detail screen for that
 * order's id, using the adapter's activity as the starting context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsOrderClickListener implements View.OnClickListener {
    public final PropsOrderAdapter owner;
    public final PropsOrderInfo orderInfo;

    public PropsOrderClickListener(PropsOrderAdapter owner, PropsOrderInfo orderInfo){

        this.owner = owner;
        this.orderInfo = orderInfo;
    }
    @Override
    public final void onClick(View it) {
        NavigationUtil.getInstance().toPropsOrderDetail( owner.getActivity(),  orderInfo.getId());
    }
}
