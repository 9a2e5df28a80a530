/*
 * Handles a home list section's "more" click. It records a home_list_more_click event with the
 * section title, then opens the full game list for that title and its games, using the owning
 * HomeListAdapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class HomeListMoreClickListener implements View.OnClickListener  {
    public final HomeListInfo info;
    public final HomeListAdapter owner;

    public HomeListMoreClickListener(HomeListAdapter owner, HomeListInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PageTracker.trackEvent("home_list_more_click", info.getTitle());
        NavigationUtil.getInstance().toGameMoreList(HomeListAdapter.contextOf(owner),
                info.getTitle(), info.getGameInfos());
    }
}
