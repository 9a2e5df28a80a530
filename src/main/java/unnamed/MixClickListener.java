/*
 * Handles a tap on a mixed home recommendation slot. Slots 2, 3 and 4 each report their click to
 * the adapter and log a tracking event with the track id. After that, any slot opens its web URL
 * if one is set.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public class MixClickListener implements View.OnClickListener {
    public final HomeRecommendAdapter owner;

    public final int position;
    public final String trackId;
    public final String webUrl;

    public MixClickListener(HomeRecommendAdapter owner, int position, String trackId, String webUrl) {
        this.owner = owner;
        this.position = position;
        this.trackId = trackId;
        this.webUrl = webUrl;
    }

    @Override
    public void onClick(View v) {
        if (position == 2) {
            HomeRecommendAdapter.reportState02Click(owner);
            PageTracker.onEvent("home_mix1to3_click_2", trackId);
        } else if (position == 3) {
            HomeRecommendAdapter.reportState03Click(owner);
            PageTracker.onEvent("home_mix1to3_click_3", trackId);
        } else if (position == 4) {
            HomeRecommendAdapter.reportState04Click(owner);
            PageTracker.onEvent("home_mix1to3_click_4", trackId);
        }
        // Navigation does not depend on position, so a slot outside 2 to 4 still opens its URL,
        // only without tracking.
        if (!StringUtils2.isBlank(webUrl)) {
            NavigationUtil.getInstance().toWebView(HomeRecommendAdapter.getActivity(owner), webUrl);
        }
    }
}
