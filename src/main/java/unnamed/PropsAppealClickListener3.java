/*
 * Opens the appeal record screen for the order shown in PropsOrderDetailFragment, using the
 * order's ID.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsAppealClickListener3 implements View.OnClickListener {
    public final PropsOrderDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        PropsOrderInfo propsOrderInfo = this.fragment.mInfo;
        // Clicks before the fragment's mInfo is set do nothing.
        if (propsOrderInfo != null) {
            NavigationUtil.getInstance().toPropsAppealRecord(this.fragment.getContext(), propsOrderInfo.getId());
        }
    }

    public PropsAppealClickListener3(PropsOrderDetailFragment propsOrderDetailFragment) {
        this.fragment = propsOrderDetailFragment;
    }
}
