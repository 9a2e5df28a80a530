/*
 * Opens the appeal-record page for the order shown in the props order detail fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsAppealClickListener2  implements View.OnClickListener {
    public final PropsOrderDetailFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // mInfo is read when the click happens, not at construction; while it is null the click
        // does nothing.
        PropsOrderInfo info = fragment.mInfo;
        if (info != null) {
            NavigationUtil.getInstance().toPropsAppealRecord(fragment.getContext(), info.getId());
        }
    }

    public PropsAppealClickListener2(PropsOrderDetailFragment propsOrderDetailFragment) {
        this.fragment = propsOrderDetailFragment;
    }
}
