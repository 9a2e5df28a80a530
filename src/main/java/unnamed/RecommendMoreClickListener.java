package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "More" of the home feed's recommendation block: the recommended games list.
 */
public class RecommendMoreClickListener implements View.OnClickListener {
    public final HomeRecommendAdapter adapter;

    public RecommendMoreClickListener(HomeRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HomeRecommendAdapter.reportState04Click(adapter);
        NavigationUtil.getInstance().toRecommendGameList(HomeRecommendAdapter.getActivity(adapter));
    }
}
