/*
 * Shows the category home screen: a left list of sections driven by CateAdapter, a main list of
 * CateLabelInfo items with section headers, and a search box in the toolbar. onActivityCreated
 * shows the swipe spinner and asks the CateHomeView service for data. A success with request id
 * 101 passes the CateInfo to updateData, and any completed request hides the spinner. updateData
 * resets sortList, the data list and both section maps, then either shows the empty view or runs
 * CateDataUpdateTask with the new data and a copy of the old items. adaptiveData appends one sort
 * list's labels to the data list and records where each section starts and ends, in public fields
 * that the adapter, decorations, scroll listener and event handler can reach through the fragment
 * passed to them.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateInfo.TypeInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.CateSortInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.ScrollChildSwipeRefreshLayout;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CateAdapter;
import unnamed.CateDataUpdateTask;
import unnamed.CateDiffCallback;
import unnamed.CateEventHandler;
import unnamed.PageStatHelper;
import unnamed.SectionHeaderDecoration;
import unnamed.CateItemDecoration;
import unnamed.CateLabelAdapter;
import unnamed.CateScrollListener;
import unnamed.CateToolBar;
import unnamed.CompletedResult;
import unnamed.ToggleStateHolder;
import unnamed.ServiceLocator;
import unnamed.CateHomeView;
import unnamed.SkinManager;
import unnamed.CollectionUtil;
import unnamed.UiUtils;
import unnamed.DiskCacheHelper;
import skin.support.content.res.SkinCompatResources;
import unnamed.StringUtils2;
import unnamed.DiffCallback;
import unnamed.BaseRecyclerAdapter;

/**
 * A pull on the swipe layout calls onRefresh, header clicks reach onClick, and the label adapter
 * reports "more" taps to onMoreClick.
 */
public class CateFragment extends SimpleMultiTypeListFragment<CateToolBar> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CateLabelAdapter.OnMoreClickListener {
    /**
     * Only a success carrying this id is turned into list data in onRequestSuccessOnUI.
     */
    private static final int REQUEST_ID_CATE_HOME = 101;
    /**
     * Holds only the sections kept by adaptiveData, in the order added, so index i here is key i
     * in sectionStartPositions.
     */
    public List<CateSortInfo> sortList = new ArrayList<>();
    public CateAdapter adapter;
    /**
     * Maps a section index to the data-list position of its first label; filled by adaptiveData
     * and cleared by updateData.
     */
    public SparseIntArray sectionStartPositions = new SparseIntArray();
    /**
     * Keyed by data-list position with a section index as value; adaptiveData shows how the keys
     * are chosen.
     */
    public SparseIntArray sectionEndPositions = new SparseIntArray();
    private ScrollChildSwipeRefreshLayout refreshLayout;
    private ClearableEditText searchEditText;
    private RecyclerView recyclerView;
    //搜索词
    public String searchKey;
    //曝光工具
    private PageStatHelper exposureHelper;
    //分类首页数据
    public CateInfo cateInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cate;
    }

    public static CateFragment newInstance() {
        CateFragment fragment = new CateFragment();
        return fragment;
    }

    @Override
    public void configTitleBar(CateToolBar toolBar) {
        super.configTitleBar(toolBar);
        // Navigation and title are hidden so the search header set below takes the bar.
        toolBar.setNavigationClickListener(null);
        toolBar.hideNavigation();
        toolBar.hideTitle();
        //搜索框
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cate_toolbar_header, null, false);
        // Both the header and the edit text send clicks to onClick, which opens search.
        headView.setOnClickListener(this);
        searchEditText = (ClearableEditText) headView.findViewById(R.id.cate_toolbar_search);
        searchEditText.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int dip9 = UiUtils.dip2px(getContext(), 9);
        // Leaves 16dp on the left, 9dp above and below, and nothing on the right.
        layoutParams.setMargins(UiUtils.dip2px(getContext(), 16F), dip9, 0, dip9);
        toolBar.setCustomView(headView, layoutParams);
        toolBar.setToolbarBackground(SkinCompatResources.getDrawableCompat(getContext(), R.drawable.toolbar_bg));
        toolBar.setRightIcon(R.drawable.btn_cate_download);
    }

    @Override
    public CateToolBar createToolBar(FragmentActivity activity) {
        return new CateToolBar(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("暂无分类", true);
        recyclerView = (RecyclerView) view.findViewById(R.id.left_recycler_view);
        // Asks ancestors of the left list not to intercept its current touch events.
        recyclerView.requestDisallowInterceptTouchEvent(true);
        refreshLayout = (ScrollChildSwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // The pull gesture follows the main data list's scroll state, not the left list's.
        refreshLayout.setScrollUpChild(getDataListView().getRecyclerView());
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, so onResume, onPause and onHiddenChanged depend on this step having run.
        exposureHelper = new PageStatHelper(this, myTag);
        // The base list's own refresh is switched off; refreshLayout handles the pull instead.
        setRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CateAdapter(this, (byte) 0);
        recyclerView.setAdapter(adapter);
        //先loading然后请求数据
        refreshLayout.setRefreshing(true);
        requestData(true);
        // The cached word may be null or empty, and setSearchKey then leaves the hint unchanged.
        searchKey = DiskCacheHelper.getByClass("search_key_word",
                String.class);
        //设置搜索框热词
        setSearchKey(searchKey);
        //注册事件中心
        EventCenter.addHandlerWithSource(getActivity(), new CateEventHandler(this));
        //根据是否有皮肤调整底部间距
        if (ServiceLocator.getService(SkinManager.class).getCurrentSkin() != null) {
            getDataListView().setListPadding(0, 0, 0, UiUtils.dp2px(getContext(), 74F));
            recyclerView.setPadding(0, 0, 0, UiUtils.dp2px(getContext(), 74F));
        } else {
            getDataListView().setListPadding(0, 0, 0, UiUtils.dp2px(getContext(), 48F));
            recyclerView.setPadding(0, 0, 0, UiUtils.dp2px(getContext(), 48F));
        }
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView) rootView.findViewById(2131624461);
        // The header decoration is handed the fragment's data list.
        dataListView.getRecyclerView().addItemDecoration(new SectionHeaderDecoration(getActivity(), (List) getDataList()));
        dataListView.getRecyclerView().addItemDecoration(new CateItemDecoration(this));
        dataListView.getRecyclerView().addOnScrollListener(new CateScrollListener(this));
        return dataListView;
    }

    /**
     * Left empty because data arrives through onRequestSuccessOnUI.
     */
    @Override
    public void onListRefresh(List list) {
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classMap = new LinkedHashMap<>();
        // Only CateLabelInfo is mapped; passing this makes the label adapter's "more" taps call
        // onMoreClick.
        classMap.put(CateLabelInfo.class, new CateLabelAdapter(getActivity(), this));
        return classMap;
    }

    /**
     * Marks the position as selected in the left adapter, rebinds every row so the change shows,
     * then smooth-scrolls to it.
     */
    public final void scrollLeftListToPosition(int position) {
        CateAdapter.setSelectedPosition(adapter, position);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Null or empty keys change nothing, keeping the previous hint; for a key abc the hint becomes
     * the fixed prefix followed by “abc”.
     */
    public final void setSearchKey(String searchKey) {
        if (!StringUtils2.isEmpty(searchKey)) {
            StringBuilder hintString = new StringBuilder("大家都在搜");
            hintString.append("“").append(searchKey).append("”");
            searchEditText.setHint(hintString);
        }
    }

    private void requestData(boolean forceRefresh) {
        // The result comes back through onRequestSuccessOnUI and onRequestCompletedOnUI.
        ServiceLocator.getService(CateHomeView.class).requestCateHome();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int requestId) {
        super.onRequestSuccessOnUI(result, requestId);
        switch (requestId) {
            case REQUEST_ID_CATE_HOME:
                // The local variable shadows the field, so this path does not set the cateInfo
                // field; a null result reaches updateData's empty branch.
                CateInfo cateInfo = (CateInfo) result.data;
                updateData(cateInfo);
                break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult result, int requestId) {
        super.onRequestCompletedOnUI(result, requestId);
        // Runs for any request id and stops the spinner started in onActivityCreated or by a pull.
        refreshLayout.setRefreshing(false);
    }

    private void updateData(CateInfo dataList) {
        //清空列表
        sortList.clear();
        // Copy the current items before clearing so the update task can diff old against new.
        List oldList = new ArrayList<>(getDataList());
        //清空原始数据列表，和头部位置索引
        getDataList().clear();
        // Both maps are emptied so the rebuild starts from position zero without old keys mixed
        // in.
        sectionStartPositions.clear();
        sectionEndPositions.clear();
        // A null result shows the empty view right away; otherwise the list is rebuilt here on the
        // UI thread, and the adapters are told before the list is drawn or scrolled again.
        if (dataList == null) {
            onEmptyData();
        } else {
            new CateDataUpdateTask(this, dataList, oldList).run();
        }
    }

    @Override
    public DiffCallback<Object> onGetDiffCallback() {
        // Item identity and content checks come from CateDiffCallback, built with this fragment.
        return new CateDiffCallback(this);
    }

    /**
     * Walks the sort lists in order, adding each non-empty one as the next section; labels get the
     * sort's id and name, and the sort gets the type title.
     */
    public final void adaptiveData(TypeInfo info, Iterator<CateSortInfo> iterator) {
        while (iterator.hasNext()) {
            CateSortInfo sortInfo = iterator.next();
            //分类为空则删除
            if (CollectionUtil.isEmpty(sortInfo.getGamelabelInfoList())) {
                // Removal goes through the iterator, so the empty sort leaves the underlying
                // collection and gets no index entries.
                iterator.remove();
            } else {
                //位置加入索引中
                sectionStartPositions.append(sortList.size(), getDataList().size());
                //更新标签字段
                for (CateLabelInfo labelInfo : sortInfo.getGamelabelInfoList()) {
                    // Every label in the section carries its sort's id.
                    labelInfo.setGamesortId(sortInfo.getGamesortId());
                    //将分类标题给标签字段
                    labelInfo.setTitle(sortInfo.getGamesortName());
                }
                getDataList().addAll(sortInfo.getGamelabelInfoList());
                //更新头部title
                sortInfo.setTitle(info.getTypeTitle());
                sortList.add(sortInfo);
                //添加正确的索引，防止在索引列表中塞空位置
                if (sectionEndPositions.size() > 0) {
                    int preStartPoint = sectionEndPositions
                            .keyAt(sectionEndPositions.size() - 1);
                    int preEndPoint = sectionEndPositions
                            .valueAt(sectionEndPositions.size() - 1);
                    // Example with sections A (3 labels) and B (2): A gives start {0:0} and end
                    // {3:1}; for B the size is 5 and 5-3=2>1, so (2,0) is added, then (5,2),
                    // giving end {2:0,3:1,5:2}; with one label in B, 4-3=1 adds nothing.
                    if (preEndPoint != -1 && getDataList().size() - preStartPoint > 1) {
                        // SparseIntArray.append with a key below the last one falls back to an
                        // ordered insert, so the map stays sorted.
                        sectionEndPositions.append(preStartPoint - 1, preEndPoint - 1);
                    }
                }
                // The key is the first position after this section and the value is the section
                // count, which is also the next section's index.
                sectionEndPositions.append(getDataList().size(), sortList.size());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Re-requests the category home; the spinner is cleared in onRequestCompletedOnUI.
        requestData(true);
    }

    @Override
    public void onClick(View v) {
        // The search field case falls through, so both ids open search with the current key, which
        // may be null.
        switch (v.getId()) {
            case R.id.cate_toolbar_search:
                //获取当前的搜索词，跳转搜索页
            case R.id.search_container:
                NavigationUtil.getInstance().toGameSearch(getActivity(), searchKey);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure tracking follows the fragment's resume and pause.
        exposureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        exposureHelper.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility is the inverse of hidden, so exposure also follows show and hide
        // transactions.
        exposureHelper.setVisible(!hidden);
    }

    @Override
    public void onMoreClick(int sortId, int typeIndex) {
        if (cateInfo != null) {
            CateSortInfo sortInfo = null;
            if (cateInfo.getSortInfo() != null && cateInfo.getSortInfo().getGamesortInfoLists() != null) {
                for (CateSortInfo info : cateInfo.getSortInfo().getGamesortInfoLists()) {
                    if (info.getGamesortId() == sortId) {
                        sortInfo = info;
                        break;
                    }
                }
            }
            if (sortInfo == null && cateInfo.getThemeInfo() != null && cateInfo.getThemeInfo().getGamethemeInfoLists() != null) {
                for (CateSortInfo info : cateInfo.getThemeInfo().getGamethemeInfoLists()) {
                    if (info.getGamesortId() == sortId) {
                        sortInfo = info;
                        break;
                    }
                }
            }
            if (sortInfo == null) {
                UiUtils.showToast(getActivity(), "数据错误");
                return;
            }
            // The label list is copied into an array sized to the list.
            CateLabelInfo[] sortInfos = sortInfo.getGamelabelInfoList().toArray(new CateLabelInfo[sortInfo.getGamelabelInfoList().size()]);
            NavigationUtil.getInstance().toCateMoreActivity(getActivity(), sortInfo.getGamesortName(), sortInfos, typeIndex);
        }
    }
}
