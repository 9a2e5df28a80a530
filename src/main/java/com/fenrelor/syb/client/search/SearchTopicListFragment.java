/*
 * Shows a fixed list of special topics given by the caller. newInstance stores them as a
 * parcelable list, onCreate reads them into themeList, and onActivityCreated adds them to the list
 * with pull-to-refresh disabled. SpecialTopicAdapter draws each SpecialTopicInfo row, and
 * TopicItemDecoration spaces the rows. No network request is made; onListRefresh only shows
 * themeList again.
 */
package com.fenrelor.syb.client.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.SpecialTopicAdapter;
import unnamed.TitleBarConfig;
import unnamed.TopicItemDecoration;

public class SearchTopicListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {
    public ArrayList<SpecialTopicInfo> themeList;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    /**
     * 创建SearchTopicListFragment
     */
    public static SearchTopicListFragment newInstance(ArrayList<SpecialTopicInfo> gameTopicList) {
        SearchTopicListFragment fragment = new SearchTopicListFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that onCreate reads back.
        bundle.putParcelableArrayList("extra_search_theme_list", gameTopicList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        // A single entry, so only SpecialTopicInfo items have an adapter in this list.
        map.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity(), "搜索专题"));
        return map;
    }

    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        TTDataListView view = (TTDataListView) contentView.findViewById(R.id.recycler_view);
        // The decoration is added on each call, so the list gets one decoration per call.
        view.getRecyclerView().addItemDecoration(new TopicItemDecoration(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeList = getArguments().getParcelableArrayList("extra_search_theme_list");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty text shows when themeList has no entries; refresh is off because the data
        // never changes.
        setEmptyView("暂无专题精选");
        setRefreshEnable(false);
        updateData(themeList);
    }


    private void updateData(List<SpecialTopicInfo> dataList) {
        // Appends to the existing data list rather than replacing it, then signals the change;
        // three topics give three rows.
        getDataList().addAll(dataList);
        onDataChanged();
    }

    @Override
    public void onListRefresh(List list) {
        // Replaces the displayed data with the same themeList that was passed in, ignoring the
        // list argument.
        setDataListAndRefresh(themeList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
