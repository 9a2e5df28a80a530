/*
 * Handles a tap that opens the props list. It first notifies the presenter through its static
 * hook, then navigates from the presenter's host activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public final class PropsListClickListener2 implements android.view.View.OnClickListener{
    public final PropsPresenter presenter;

    @Override
    public final void onClick(View view) {
        // The presenter hook runs before navigation, so its effects are in place before the props
        // list screen starts.
        PropsPresenter.onOpenPropsList(presenter);
        NavigationUtil.getInstance().toPropsList(presenter.getHostActivity());

    }

    public PropsListClickListener2(PropsPresenter presenter) {
        this.presenter=presenter;
    }
}
