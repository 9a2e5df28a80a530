/*
 * Click handler for a game in the home page mixed recommendations. It records a tracking event
 * labelled with the game's name, then opens the game's detail page from the adapter's activity,
 * passing the game id and a fixed source label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.HomeMixRecommendInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class HomeMixGameClickListener implements View.OnClickListener {
    public final HomeRecommendAdapter adapter;
    public final HomeMixRecommendInfo info;

    public HomeMixGameClickListener(HomeRecommendAdapter adapter, HomeMixRecommendInfo homeMixRecommendInfo) {
        this.adapter = adapter;
        this.info = homeMixRecommendInfo;
    }

    @Override
    public void onClick(View v) {
        PageTracker.trackEvent("home_mix1to3_click_1", this.info.getGameInfo().getGameName());
        NavigationUtil.getInstance().toGameDetailInfo(HomeRecommendAdapter.getActivity(this.adapter), this.info.getGameInfo().getGameId(), null, "首页今日推荐");
    }
}
