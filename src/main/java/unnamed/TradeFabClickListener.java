/*
 * On a tap of the trade screen's floating button, lets the fragment handle it first, then opens
 * the played-games list from the fragment's activity with argument 1.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class TradeFabClickListener implements View.OnClickListener {
    public final TradeFragment fragment;

    public TradeFabClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickFab();
        NavigationUtil.getInstance().toMyPlayedGameList(fragment.getActivity(),1);
    }
}
