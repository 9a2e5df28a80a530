/*
 * Click listener for one tile of the home mix1to2 block that records tracking and then opens the
 * tile's jump URL in a web view through the presenter's activity. Position 0 and position 1 each
 * call their own LoadingController tracking hook; other positions skip that step.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.Mix1to2Info;
import com.fenrelor.syb.util.NavigationUtil;

public class Mix1to2ClickListener implements View.OnClickListener {
    public final Mix1to2Info info;
    public final int position;
    public final LoadingController presenter;

    public Mix1to2ClickListener(LoadingController presenter, int position, Mix1to2Info info) {
        this.presenter = presenter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            LoadingController.callTrackBit01Click(presenter);
        } else if (position == 1) {
            LoadingController.callTrackBit02Click(presenter);
        }
        // Any position other than 0, not only 1, is logged as the third-tile event.
        PageTracker.trackEvent(this.position == 0 ? "home_mix1to2_second_click"
                : "home_mix1to2_third_click", info.getTitle());
        //点击跳转H5
        NavigationUtil.getInstance().toWebView(
                LoadingController.getActivity(presenter), info.getJumpUrl());
    }
}
