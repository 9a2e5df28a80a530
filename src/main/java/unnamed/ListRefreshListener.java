package unnamed;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

/**
 * Pull-to-refresh of a SimpleMultiTypeListFragment: asks the fragment to reload its list.
 */
public class ListRefreshListener implements OnRefreshDataListener {
    public final SimpleMultiTypeListFragment<?> fragment;

    public ListRefreshListener(SimpleMultiTypeListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onListRefresh(fragment.getDataList());
    }
}
