/*
 * Runs when the props order dialog closes: it opens the props list using the fragment's context
 * and then finishes the fragment's activity, so closing the dialog always leaves the order screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.props.PropsOrderFragment;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsOrderDismissListener implements DialogInterface.OnDismissListener {
    public final PropsOrderFragment fragment;

    public PropsOrderDismissListener(PropsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The context is taken before the activity is finished.
        NavigationUtil.getInstance().toPropsList(fragment.getContext());
        fragment.finishActivity();
    }
}
