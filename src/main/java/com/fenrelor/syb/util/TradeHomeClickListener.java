package com.fenrelor.syb.util;

import android.view.View;

import com.fenrelor.syb.client.trade.TradeHomeFragment;

/**
 * The customer-service icon on the trade home's title bar opens the customer-service chat.
 */
public class TradeHomeClickListener implements View.OnClickListener {
    public final TradeHomeFragment fragment;

    public TradeHomeClickListener(TradeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toUdesk(fragment.getActivity());
    }
}
