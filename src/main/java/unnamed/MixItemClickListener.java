package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * One of the three small icons of the home feed's recommendation block (module 2, 3 or 4): the
 * click is logged for its slot and its page opens.
 */
public class MixItemClickListener implements View.OnClickListener {
    public final HomeRecommendAdapter adapter;
    public final int module;
    public final String gameName;
    public final String url;

    public MixItemClickListener(HomeRecommendAdapter adapter, int module, String gameName, String url) {
        this.adapter = adapter;
        this.module = module;
        this.gameName = gameName;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        PageTracker.trackEvent("home_mix1to3_click_" + module, gameName);
        if (module == 2) {
            HomeRecommendAdapter.reportState02Click(adapter);
        } else if (module == 3) {
            HomeRecommendAdapter.reportState03Click(adapter);
        } else if (module == 4) {
            HomeRecommendAdapter.reportState04Click(adapter);
        }
        NavigationUtil.getInstance().toWebView(HomeRecommendAdapter.getActivity(adapter), url);
    }
}
