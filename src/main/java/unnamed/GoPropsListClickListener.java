package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsConfirmReceiptSuccessFragment;

/**
 * After a confirmed receipt, this view opens the order's detail in place of the success screen.
 */
public final class GoPropsListClickListener implements View.OnClickListener {
    public final PropsConfirmReceiptSuccessFragment fragment;

    public GoPropsListClickListener(PropsConfirmReceiptSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.goPropsList();
    }
}
