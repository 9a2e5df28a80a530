/*
 * Click listener on the props receipt-success fragment that calls NavigationUtil.toHome with the
 * fragment's context and the argument 3.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class GoHomeClickListener implements View.OnClickListener {
    public final PropsConfirmReceiptSuccessFragment fragment;

    public GoHomeClickListener(PropsConfirmReceiptSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // fragment.getContext() is null when the fragment is not attached at click time.
        NavigationUtil.getInstance().toHome(fragment.getContext(), 3);
    }
}
