/*
 * Per-row click listener for the role-trade goods list: onClick has the adapter record the row's
 * position, then opens the product detail with the adapter's activity, the inventory id as a
 * string and the game id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.InventInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * One goods item of the home feed's role-trade block: its slot is logged and its detail opens.
 */
public class InventItemClickListener implements View.OnClickListener {
    public final HomeRoleTradeAdapter adapter;
    /**
     * Captured when the listener is built, not read from the holder at click time.
     */
    public final int position;
    public final InventInfo inventInfo;

    public InventItemClickListener(HomeRoleTradeAdapter adapter, int position, InventInfo inventInfo) {
        this.adapter = adapter;
        this.position = position;
        this.inventInfo = inventInfo;
    }

    @Override
    public void onClick(View v) {
        HomeRoleTradeAdapter.trackResourceState(adapter, position);
        NavigationUtil.getInstance().toProductDetailActivity(HomeRoleTradeAdapter.getActivity(adapter),
                String.valueOf(inventInfo.getInventoryID()), inventInfo.getGameId());
    }
}
