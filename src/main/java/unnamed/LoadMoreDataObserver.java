/*
 * Marks its SectionLoadMoreAdapter's data as dirty whenever the RecyclerView adapter reports any
 * kind of row change.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Any change of the list's rows makes the adapter count its rows again.
 */
public class LoadMoreDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The adapter whose flag this observer sets, for as long as the observer is registered.
     */
    public final SectionLoadMoreAdapter adapter;

    public LoadMoreDataObserver(SectionLoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // Every callback ignores positions and counts, so an insert, removal, move or change all
        // lead to the same full recount.
        SectionLoadMoreAdapter.setDataDirty(adapter, true);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        SectionLoadMoreAdapter.setDataDirty(adapter, true);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        SectionLoadMoreAdapter.setDataDirty(adapter, true);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        SectionLoadMoreAdapter.setDataDirty(adapter, true);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        SectionLoadMoreAdapter.setDataDirty(adapter, true);
    }
}
