/*
 * On a click, opens the appeal record screen for the fragment's current order, using the order's
 * id. If the fragment holds no order yet, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 申述click Listener
 */
public final class PropsAppealClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Read at click time rather than when the listener is built, so the click sees the order
        // the fragment holds now.
        PropsOrderInfo info = fragment.mInfo;
        if (info != null) {
            NavigationUtil.getInstance().toPropsAppealRecord(fragment.getContext(), info.getId());
        }
    }

    public final PropsOrderDetailFragment fragment;

    public PropsAppealClickListener(PropsOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
}
