package unnamed;

import android.view.View;

import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Title row of a home-feed game block whose first game is an H5 game: the block's whole game list
 * opens, as HomeListMoreClickListener does for the other blocks.
 */
public class HomeListHeadClickListener implements View.OnClickListener {
    public final HomeGameH5ListProvider owner;
    public final HomeListInfo info;

    public HomeListHeadClickListener(HomeGameH5ListProvider owner, HomeListInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PageTracker.trackEvent("home_list_more_click", info.getTitle());
        NavigationUtil.getInstance().toGameMoreList(HomeGameH5ListProvider.activityOf(owner),
                info.getTitle(), info.getGameInfos());
    }
}
