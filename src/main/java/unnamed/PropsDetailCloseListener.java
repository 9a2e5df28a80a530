/*
 * Click handler that closes the given props detail fragment's screen by calling its finishActivity
 * on every click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsDetailFragment;

public final class PropsDetailCloseListener implements View.OnClickListener {

    public final PropsDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.finishActivity();
    }

    public PropsDetailCloseListener(PropsDetailFragment fragment) {
        this.fragment = fragment;
    }
}
