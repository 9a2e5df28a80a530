/*
 * List adapter for the trade page's search header. Each bound row gets a click listener built from
 * this adapter, and a click can log the search-click analytics event through the static helper.
 * Rows come from the item_search_trade layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public final class SearchTradeAdapter extends BaseRecyclerAdapter<TradeHeaderInfo, BaseViewHolder> {
    public final Context context;

    /**
     * Static entry point so a listener holding the adapter can trigger the tracking call.
     */
    public static final void onSearchClick(SearchTradeAdapter adapter) {
        adapter.trackSearchClick();
    }

    public final void trackSearchClick() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Main_Search_Click");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to the parent here and the list can
        // attach it itself.
        return new BaseViewHolder(layoutInflater.inflate(R.layout.item_search_trade, viewGroup, false));
    }

    public SearchTradeAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, TradeHeaderInfo tradeHeaderInfo) {
        // A new listener is created on every bind. No data from the header item is used.
        baseViewHolder.itemView.setOnClickListener(new InventorySearchClickListener(this));
    }
}
