/*
 * Bridges a SwipeRefreshLayout pull to the list view's refresh listener.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fenrelor.syb.widget.list.TTDataListView;

public class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {
    public final TTDataListView view;

    public RefreshListenerAdapter(final TTDataListView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        // The listener is read at refresh time, so one set later still takes effect; with none set
        // a pull does nothing.
        if (view.refreshDataListener != null) {
            view.refreshDataListener.onRefresh();
        }
    }
}
