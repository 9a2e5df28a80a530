/*
 * Handles a tap on a home sort entry. It reports the click and a tracking event with the label
 * name, then opens the category-more screen for this sort and label. When the category data isn't
 * cached yet, it first requests the data and hands the result to a HomeCateCallback.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.SortInfo;

public class SortClickListener implements View.OnClickListener {

    public final HomeSortAdapter owner;
    public final int sortIndex;
    public final SortInfo sortInfo;

    public SortClickListener(HomeSortAdapter adapter, int sortIndex, SortInfo thematicListInfo) {
        this.owner = adapter;
        this.sortIndex = sortIndex;
        this.sortInfo = thematicListInfo;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the adapter's activity is a HomeActivity; the reporting below then
        // never runs.
        if (!(HomeSortAdapter.getActivity(owner) instanceof HomeActivity)) {
            return;
        }

        HomeSortAdapter.callReportClick(owner, sortIndex);
        PageTracker.trackEvent("home_list_sort_click", sortInfo.getGameLableName());

        CateInfo homeData = ServiceLocator.get(
                CateHomeView.class).getHomeData();
        // Without cached home data, the list is requested and a HomeCateCallback built from this
        // listener and the activity receives the result; otherwise the screen opens at once with
        // the sort id and label id.
        if (homeData == null) {
            ServiceLocator.get(CateHomeView.class).requestHomeCateList(
                    new HomeCateCallback(this, HomeSortAdapter.getActivity(owner)));
        } else {
            HomeSortAdapter.callOpenCateMore(owner, homeData, sortInfo.getSortId(),
                    sortInfo.getGamelabelId());
        }
    }
}
