/*
 * Click handler for the trade screen's my-trade entry. It first calls onClickMyTrade on
 * TradeFragment, then navigates to the bought-inventories page with the fragment's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class MyTradeClickListener implements View.OnClickListener {

    public final TradeFragment fragment;

    public MyTradeClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.onClickMyTrade();
        NavigationUtil.getInstance().toMyBoughtInventories(fragment.getContext());
    }
}
