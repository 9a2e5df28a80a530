/*
 * Click handler that first notifies the search trade adapter of the click, then navigates to the
 * inventory search screen using the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public final class InventorySearchClickListener implements View.OnClickListener {
    public final SearchTradeAdapter owner;

    public InventorySearchClickListener(SearchTradeAdapter page) {
        this.owner = page;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchTradeAdapter.onSearchClick(this.owner);
        NavigationUtil.getInstance().toInventorySearch(this.owner.getContext());
    }
}
