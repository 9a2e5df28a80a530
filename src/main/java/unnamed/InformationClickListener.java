/*
 * Click handler for one information row: it logs the tap with the row's title, then opens the
 * row's URL in the web view, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.BGInformationFragment;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A notice or news row of a booking game's information tab opens its page.
 */
public class InformationClickListener implements View.OnClickListener {
    public final BGInformationFragment.InformationAdapter adapter;
    public final GameStrategyInfo info;

    public InformationClickListener(BGInformationFragment.InformationAdapter adapter, GameStrategyInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PageTracker.track("game_information_click", info.getMeterialTittle());
        NavigationUtil.getInstance().toWebView(v.getContext(), info.getMeterialUrl());
    }
}
