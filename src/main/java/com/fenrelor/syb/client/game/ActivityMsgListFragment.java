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

import unnamed.ActMsgAdapter;
import unnamed.ActivityMsgListCallback;
import unnamed.ActivityMsgLoader;
import unnamed.BaseDataListView;
import unnamed.DiskCacheHelper;
import unnamed.DownloadManager2;
import unnamed.FocusMsgCallback;
import unnamed.ListPresenter;
import unnamed.ListAdapter;
import unnamed.PageTracker;
import unnamed.RefreshListener;
import unnamed.ServiceLocator;

/**
 * Lists activity messages. dataList is handed to the adapter by reference, so appending to it and
 * calling updateData refreshes what is shown.
 */
public class ActivityMsgListFragment extends BaseFragment implements ListAdapter.LoadMoreListener {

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
        // 读取缓存的活动消息列表
        ArrayList list = (ArrayList) DiskCacheHelper.getByType("activity_msg_list", new ActivityMsgLoader(this).getType());
        if (list != null) {
            dataList.addAll(list);
            adapter.updateData(dataList);
        }
    }

    private void initView(View view) {
        recyclerView = (BaseDataListView) view.findViewById(R.id.msg_list_view);
        adapter = new ListPresenter(recyclerView);

        emptyView = (TextView) view.findViewById(R.id.no_result);
        emptyView.setText("暂无活动");

        //活动消息
        ActMsgAdapter msgAdapter = new ActMsgAdapter(getActivity());
        adapter.setDataList(dataList);
        adapter.setRefreshListener(new RefreshListener(this));
        adapter.registerItemType(FocusMsgInfo.class, msgAdapter);
        adapter.getListAdapter().setLoadMoreListener(this);
        // Runs last, because updateData needs the adapter created and dataList registered.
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
        // The adapter is cleared only when nothing is shown, so cached items stay visible while
        // reloading.
        if (dataList.size() == 0 && adapter != null)
            adapter.clearData();
        // While loading is set, loadMoreData returns without requesting.
        loading = true;
        // Message id 0 requests the first page.
        ServiceLocator.getService(DownloadManager2.class).requestActMsgList(0, new ActivityMsgListCallback(this, this));
    }


    private void loadMoreData() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (loading) {
            return;
        }

        // The last item's message id is the paging cursor. Every element must be a FocusMsgInfo,
        // or this cast throws.
        int itemId = ((FocusMsgInfo) dataList.get(dataList.size() - 1)).getMessageID();
        ServiceLocator.getService(DownloadManager2.class).requestActMsgList(itemId, new FocusMsgCallback(this, this, itemId));
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreData();
    }
}
