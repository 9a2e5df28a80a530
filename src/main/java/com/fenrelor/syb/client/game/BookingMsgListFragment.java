package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDataListView;
import unnamed.BookingListRefresher;
import unnamed.BookingMsgCallback;
import unnamed.BookingMsgListCallback;
import unnamed.DiskCacheHelper;
import unnamed.DownloadManager2;
import unnamed.FocusMsgAdapter;
import unnamed.FocusMsgListTask;
import unnamed.ListPresenter;
import unnamed.ListAdapter;
import unnamed.PageTracker;
import unnamed.ServiceLocator;

/**
 * Lists booking messages. dataList is shared with the adapter by reference, so filling it and
 * calling updateData shows the new entries.
 */
public class BookingMsgListFragment extends BaseFragment implements ListAdapter.LoadMoreListener {

    public List<Object> dataList = new ArrayList<>();
    public BaseDataListView recyclerView;

    public ListPresenter adapter;
    public TextView emptyView;

    public boolean loading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_focus_msg, container, false);
        initView(rootView);
        return rootView;
    }

    private void initDataList() {
        // 读取缓存的预约消息列表
        ArrayList list = (ArrayList) DiskCacheHelper.getByType("booking_msg_list", new FocusMsgListTask(this).getType());
        if (list != null) {
            dataList.addAll(list);
            adapter.updateData(dataList);
        }
    }

    private void initView(View view) {
        recyclerView = (BaseDataListView) view.findViewById(R.id.msg_list_view);
        adapter = new ListPresenter(recyclerView);

        emptyView = (TextView) view.findViewById(R.id.no_result);
        emptyView.setText("暂无消息");

        FocusMsgAdapter msgAdapter = new FocusMsgAdapter(getActivity());
        adapter.setDataList(dataList);
        adapter.setRefreshListener(new BookingListRefresher(this));
        adapter.registerItemType(FocusMsgInfo.class, msgAdapter);
        adapter.getListAdapter().setLoadMoreListener(this);
        // Must follow adapter creation and setDataList, because updateData acts on that adapter.
        initDataList();
    }


    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getContext(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), myTag);
    }

    @Override
    public void visibleToUpdate() {
        super.visibleToUpdate();
        reloadData();
    }

    public void reloadData() {
        // Clears the adapter only when there is nothing to show, keeping cached items visible
        // during the reload.
        if (dataList.size() == 0 && adapter != null)
            adapter.clearData();
        // Load-more requests are ignored while this flag is set.
        loading = true;
        // Id 0 asks for the first page.
        ServiceLocator.getService(DownloadManager2.class).requestBookingMsgList(0, new BookingMsgListCallback(this, this));
    }


    private void loadMoreData() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (loading) {
            return;
        }

        // Paging continues from the last item's message id. A non-FocusMsgInfo element here makes
        // the cast throw.
        int itemId = ((FocusMsgInfo) dataList.get(dataList.size() - 1)).getMessageID();
        ServiceLocator.getService(DownloadManager2.class).requestBookingMsgList(itemId, new BookingMsgCallback(this, this, itemId));
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }
}
