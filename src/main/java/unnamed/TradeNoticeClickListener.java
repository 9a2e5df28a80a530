/*
 * On click, the trade fragment handles its notice click first; the trade notice URL from
 * ServerUrls then opens in a web view on the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class TradeNoticeClickListener implements View.OnClickListener {
    public final TradeFragment fragment;

    public TradeNoticeClickListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onClickTradeNotice();
        NavigationUtil.getInstance().toWebView(this.fragment.getActivity(), ServerUrls.getTradeNoticeUrl());
    }
}
