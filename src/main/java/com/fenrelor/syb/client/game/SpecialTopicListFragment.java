/*
 * Shows a paged list of topics. onActivityCreated enables load-more, shows the loading state and
 * requests page pageIndex through PrizeApi with a SpecialTopicCallback that carries whether the
 * request is a load-more. updateData advances pageIndex on every call, then appends the page for a
 * load-more or replaces the whole list otherwise. Pull-to-refresh resets pageIndex to 0 before
 * requesting, and each row is a SpecialTopicInfo drawn by SpecialTopicAdapter.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.SpecialTopicAdapter;
import unnamed.SpecialTopicCallback;
import unnamed.SpecialTopicItemDecoration;
import unnamed.TitleBarConfig;

/**
 * Fragment: 专题列表
 */
public class SpecialTopicListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {

    /**
     * Page number sent with the next request; starts at 0, rises once per updateData and goes back
     * to 0 in onListRefresh. After the first load and two load-mores it holds 3.
     */
    public int pageIndex = 0;



    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        super.configTitleBar(titleBarConfig);
        titleBarConfig.setTitle("专题精选");
        titleBarConfig.setGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无专题精选");
        openLoadMore();
        startRefresh();
        requestData(false);
    }

    public void requestData(boolean isLoadMore){
        ServiceLocator.getService(PrizeApi.class)
                .requestSpecialTopicList(pageIndex, new SpecialTopicCallback(this, this, isLoadMore));
    }

    public final void updateData(List<SpecialTopicInfo> specialTopicInfos, boolean isLoadMore) {
        // Incremented before checking the result, so an empty or null page still moves the next
        // request on by one.
        pageIndex++;
        if (isLoadMore) {
            // A null or empty page ends load-more with loadMoreEnd(true); a non-empty page is
            // appended to the existing list in place.
            if (specialTopicInfos != null && !specialTopicInfos.isEmpty()) {
                getDataList().addAll(specialTopicInfos);
                onDataChanged();
                loadMoreCompleted();
            } else {
                loadMoreEnd(true);
            }
        }else {
            // The non-load-more path hands the list over as received, null included.
            setDataListAndRefresh(specialTopicInfos);
        }
    }

    @Override
    public void onListLoadMore(List data) {
        requestData(true);
    }

    @Override
    public void onListRefresh(List data) {
        // Reset before the request so the refresh asks for page 0; the resulting updateData then
        // raises it to 1.
        pageIndex = 0;
        requestData(false);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @Override
    public TTDataListView obtainTTDataList(View root) {
        TTDataListView recyclerView = (TTDataListView) root.findViewById(R.id.recycler_view);
        // The decoration is added to the inner RecyclerView each time this method runs.
        recyclerView.getRecyclerView().addItemDecoration(new SpecialTopicItemDecoration(this));
        return recyclerView;
    }


    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map =
                new LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>>();
        map.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity()));
        return map;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Tracking uses the base class's myTag, paired with the resume call below.
        PageTracker.pause(this.getActivity(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTracker.resume(this.getActivity(), myTag);
    }
}
