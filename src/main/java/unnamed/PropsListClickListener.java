/*
 * Click handler that records a tracking event through the adapter and then opens the props list
 * with the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public final class PropsListClickListener implements View.OnClickListener {
    public final TradeBannerAdapter owner;

    @Override
    public final void onClick(View view) {
        TradeBannerAdapter.accessTrackGloryOfKingsClick(owner);
        NavigationUtil.getInstance().toPropsList(owner.getContext());
    }

    public PropsListClickListener(TradeBannerAdapter adapter) {
        owner = adapter;
    }
}
