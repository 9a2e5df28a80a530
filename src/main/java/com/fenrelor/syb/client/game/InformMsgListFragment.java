/*
 * Shows notification messages as a paged list. onActivityCreated first fills the list from a disk
 * cache. When the fragment becomes visible, visibleToUpdate requests the first page, and
 * onListLoadMore asks for the next page starting from the last shown message ID. Replies go to
 * callback objects that get this fragment. hasCachedData carries the cache result forward to the
 * visibility step.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.InformMessageAdapter;
import unnamed.DiskCacheHelper;
import unnamed.PageTracker;
import unnamed.InformMsgListCallback;
import unnamed.InformMsgLoadCallback;
import unnamed.InformMsgLoadMoreCallback;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

public class InformMsgListFragment extends SimpleMultiTypeListFragment {
    /**
     * Set only when the disk cache gave at least one item; it stops visibleToUpdate from starting
     * a visible refresh over cached rows.
     */
    public boolean hasCachedData;

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providerMap = new LinkedHashMap<>();
        providerMap.put(InformMsgInfo.class, new InformMessageAdapter(getActivity()));
        return providerMap;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        return (TTDataListView) root.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Text shown while the list has no items.
        setEmptyView("暂无通知");
        // Reads the list stored under "inform_msg_list", using the callback's type to rebuild it;
        // if that gives null or an empty list, nothing is added.
        ArrayList<InformMsgInfo> informMsgCache = (ArrayList<InformMsgInfo>) DiskCacheHelper.getByType("inform_msg_list", new InformMsgListCallback(this).getType());
        if (null != informMsgCache && !informMsgCache.isEmpty()) {
            hasCachedData = true;
            getDataList().addAll(informMsgCache);
            onDataChanged();
        }
    }

    @Override
    public void onListLoadMore(List dataList) {
        loadMoreData();
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    private void loadMoreData() {
        List focusMsgInfoList = getDataList();
        // With no items there is no last ID to page from, so no request is sent.
        if(null==focusMsgInfoList||focusMsgInfoList.size()==0){
            return;
        }
        // The last item's message ID is the paging cursor; a list ending at ID 120 sends 120 to
        // requestInformMsgList.
        FocusMsgInfo lastFocusMsgInfo=(FocusMsgInfo) focusMsgInfoList.get(focusMsgInfoList.size()-1);
        int lastMessageId=lastFocusMsgInfo.getMessageID();
        ServiceLocator.get(DownloadManager2.class).requestInformMsgList(
                lastMessageId,
                new InformMsgLoadMoreCallback(this, this)
        );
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

    public void requestData() {
        // Passes 0 instead of a last message ID, unlike loadMoreData; used for refresh and on
        // becoming visible.
        ServiceLocator.get(DownloadManager2.class).requestInformMsgList(
                0,
                new InformMsgLoadCallback(this, this)
        );
    }

    @Override
    public void visibleToUpdate() {
        super.visibleToUpdate();
        // The refresh indicator starts only when nothing came from the cache and the list view
        // exists; the request below is sent either way.
        if (!hasCachedData && getDataListView() != null) {
            startRefresh();
        }
        requestData();
    }
}
