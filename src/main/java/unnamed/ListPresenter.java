/*
 * Builds one list adapter on first need and routes data changes, type registrations and refresh
 * control through it and the BaseDataListView. ensureAdapter is the only place an adapter is
 * created. It reads sectionMode, loadMoreView, dataList and decorationType at that moment, so they
 * must be set through init or setItems before any call reaches it. Later changes to them do not
 * rebuild the adapter. The many same-purpose methods are aliases that end in ensureAdapter,
 * setData or listView.
 */
package unnamed;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one BaseDataListView: owns the data list, the multi-type ListAdapter (or the sectioned
 * one) set on the view, pull-to-refresh and the loading state. The list handed in is kept by
 * reference, so callers that change it and then call setData/updateData see their rows.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ListPresenter {

    public final BaseDataListView listView;
    // Starts empty and non-null, so clearData and an adapter built before any data never see null;
    // once a list is handed in, this is the caller's own list.
    public List dataList = new ArrayList();
    public ListAdapter adapter;
    public LoadMoreView loadMoreView;
    public boolean sectionMode;
    // Stays -1 until init sets it; only 1 adds a divider, and only when the adapter is first
    // built.
    public int decorationType = -1;

    public ListPresenter(BaseDataListView listView) {
        this.listView = listView;
    }

    // ---- setup -------------------------------------------------------------------------------

    /**
     * decorationType 1 draws a divider between rows; any other value none.
     */
    public void init(List data, LoadMoreView loadMoreView, boolean sectionMode, int decorationType) {
        if (data != null) {
            this.dataList = data;
        }
        // Fields are stored before ensureAdapter so the first adapter built here sees them; if an
        // adapter already exists, new sectionMode, loadMoreView or decorationType values have no
        // effect on it.
        this.loadMoreView = loadMoreView;
        this.sectionMode = sectionMode;
        this.decorationType = decorationType;
        // With no adapter yet, the list was just assigned above and the new adapter is built on
        // it, so setData is needed only to push data into an existing one.
        if (adapter != null && data != null) {
            setData(data);
        }
        ensureAdapter();
    }

    public void init() {
        ensureAdapter();
    }

    public void initList(List data, LoadMoreView loadMoreView, boolean sectionMode, int decorationType) {
        init(data, loadMoreView, sectionMode, decorationType);
    }

    public void bindDataList(List data, boolean sectionMode) {
        init(data, null, sectionMode, -1);
    }

    public void loadData(List data, boolean sectionMode) {
        bindDataList(data, sectionMode);
    }

    public ListAdapter ensureAdapter() {
        // Example: init(list, footer, true, 1) on a fresh presenter builds a
        // SectionLoadMoreAdapter over list with footer and adds one vertical divider; a later
        // init(list2, null, false, -1) keeps that sectioned adapter and divider and only calls
        // setData(list2).
        if (adapter == null) {
            RecyclerView recyclerView = listView.getRecyclerView();
            adapter = sectionMode
                    ? new SectionLoadMoreAdapter(dataList, recyclerView, loadMoreView)
                    : new ListAdapter(dataList, recyclerView, loadMoreView);
            if (decorationType == 1) {
                listView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            }
            listView.setListAdapter(adapter);
        }
        return adapter;
    }

    public ListAdapter getAdapter() {
        return ensureAdapter();
    }

    public ListAdapter getListAdapter() {
        return ensureAdapter();
    }

    public ListAdapter getMultiTypeAdapter() {
        return ensureAdapter();
    }

    /**
     * The load-more side of the list (the adapter).
     */
    public ListAdapter getLoadMore() {
        return ensureAdapter();
    }

    public ListAdapter getLoadHelper() {
        return ensureAdapter();
    }

    public ListAdapter getLoadMoreHelper() {
        return ensureAdapter();
    }

    public <T> void register(Class<? extends T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        // Registering forces the adapter to exist, so call it after init; otherwise the flat
        // adapter with no footer is built and kept.
        ensureAdapter().register(clazz, binder);
    }

    public <T> void registerBinder(Class<? extends T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void registerItemType(Class<? extends T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void registerViewType(Class<? extends T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void bindAdapter(Class<? extends T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        register(clazz, binder);
    }

    // ---- refresh -----------------------------------------------------------------------------

    public void setOnRefreshListener(OnRefreshDataListener listener) {
        listView.setOnRefreshDataListener(listener);
    }

    public void setRefreshListener(OnRefreshDataListener listener) {
        setOnRefreshListener(listener);
    }

    public void setListEventListener(OnRefreshDataListener listener) {
        setOnRefreshListener(listener);
    }

    public void setItemListener(OnRefreshDataListener listener) {
        setOnRefreshListener(listener);
    }

    public void startRefresh() {
        listView.startRefresh();
    }

    /**
     * The loading state of a list is its refresh spinner.
     */
    public void showLoading() {
        listView.startRefresh();
    }

    public void setRefreshFinish() {
        listView.setRefreshFinish();
    }

    // ---- data --------------------------------------------------------------------------------

    /**
     * Makes data the presenter's list (by reference) before any adapter exists, or hands it to the
     * adapter afterwards.
     */
    public void setItems(List data) {
        if (adapter == null) {
            // Before the adapter exists nothing is notified and a null list becomes a fresh empty
            // one, unlike setData, which keeps the old list on null.
            this.dataList = data == null ? new ArrayList() : data;
        } else {
            setData(data);
        }
    }

    public void setDataList(List data) {
        setItems(data);
    }

    /**
     * Shows data and redraws the whole list.
     */
    public void setData(List data) {
        if (data != null) {
            this.dataList = data;
        }
        ListAdapter listAdapter = ensureAdapter();
        // Passes dataList rather than the argument, so a null argument re-sends the current list
        // and still forces a full redraw.
        listAdapter.setData(dataList);
        listAdapter.notifyDataSetChanged();
    }

    public void updateData(List data) {
        setData(data);
    }

    public void updateDataList(List data) {
        setData(data);
    }

    public void refreshItems(List data) {
        setData(data);
    }

    public void clearData() {
        // Clears in place, so a list the caller handed in is emptied too.
        dataList.clear();
        ensureAdapter().notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        ensureAdapter().notifyDataSetChanged();
    }

    public void notifyItemsRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        // Only notifies; removing those rows from dataList first is up to the caller.
        ensureAdapter().notifyItemRangeRemoved(positionStart, itemCount);
    }
}
