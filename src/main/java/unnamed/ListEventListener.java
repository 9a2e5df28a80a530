package unnamed;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;

/**
 * Pull-to-refresh of a MultiTypeListActivity: asks the activity to reload its list.
 */
public class ListEventListener implements OnRefreshDataListener {
    public final MultiTypeListActivity<?> activity;

    public ListEventListener(MultiTypeListActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onListRefresh(activity.dataList);
    }
}
