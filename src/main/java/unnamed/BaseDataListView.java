/*
 * Contract between a list screen and the code that drives it: list setup (padding, decorations,
 * adapter), refresh controls, scrolling to a position with an offset, and access to the underlying
 * TTRecyclerView.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.widget.recycler.TTRecyclerView;

/**
 * A list view with optional pull-to-refresh, as ListPresenter drives it (TTDataListView).
 */
public interface BaseDataListView {

    void setListPadding(int left, int top, int right, int bottom);

    void addItemDecoration(RecyclerView.ItemDecoration decor);

    void setListAdapter(RecyclerView.Adapter adapter);

    void setOnRefreshDataListener(OnRefreshDataListener listener);

    void setRefreshEnable(boolean enable);

    void startRefresh();

    void setRefreshFinish();

    void scrollToPositionWithOffset(int position, int offset);

    TTRecyclerView getRecyclerView();
}
