/*
 * Base activity for a list screen whose presenter drives a TTDataListView supplied by the
 * subclass, with one adapter registered per item class. dataList is the list the presenter shows;
 * changes reach the screen through onDataChanged or setDataListAndRefresh, which also switch
 * between list, empty and fail views. Empty and fail views are added hidden and shown only by
 * switchUI, which clears the data when entering either of those states. Load-more requests are
 * gated by the loadingMore flag, reset when a refresh finishes or a request completes. The toolbar
 * hooks are stubs, so no title bar is created.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRecyclerAdapter;
import unnamed.CompletedResult;
import unnamed.ListAdapter;
import unnamed.ListEventListener;
import unnamed.ListPresenter;
import unnamed.TitleBar;

public abstract class MultiTypeListActivity<T extends TitleBar> extends BaseToolbarActivity<T> implements ListAdapter.LoadMoreListener{

    public TTDataListView   dataListView;
    public int              currentViewType = 2;
    public List<Object>     dataList        = new ArrayList<Object>();
    public ListPresenter presenter;
    public boolean            loadingMore;

    //这个是需要显示的内容区域
    public ViewGroup contentView;
    public View      emptyView;
    public View      failView;

    @Override public void onCreate(Bundle savedInstanceState) {
        // contentView is taken before super.onCreate; onActivityCreate later passes it to
        // obtainTTDataList, and the empty and fail view setters add children to it.
        contentView = (ViewGroup)findViewById(android.R.id.content);
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        dataListView = obtainTTDataList(contentView);
        // The presenter is built here, so every method that uses presenter or getAdapter needs
        // onActivityCreate to have run first.
        presenter = new ListPresenter(dataListView);
        presenter.bindDataList(dataList,changeToSectionMode());
        presenter.setListEventListener(new ListEventListener(this));

        // support multi view type
        LinkedHashMap<Class, BaseRecyclerAdapter>classProvider=getClassProvider();
        // A null or empty map registers nothing; otherwise each class is registered with its
        // adapter in the map's insertion order.
        if(classProvider!=null&&!classProvider.isEmpty()){
            for(Map.Entry<Class,BaseRecyclerAdapter> entry:classProvider.entrySet()){
                presenter.register(entry.getKey(),entry.getValue());
            }
        }
    }

    /**
     * 支持多种布局必须要复写的方法
     */
    @NonNull
    public abstract LinkedHashMap<Class,BaseRecyclerAdapter>getClassProvider();

    /**
     * 开启分组模式
     */
    public boolean changeToSectionMode() {
        return false;
    }


//设置控件----------------------------------------------------------------------------------------------------------

    public void setEmptyView(String message) {
        setEmptyView(message,false);
    }

    public void setFailView(String message) {
        TextView tv = new TextView(MobSDK.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(message);
        setFailView(tv);
    }

    public void setEmptyView(View view,boolean isContent) {
        setEmptyView(view,generateDefaultParams(),isContent);
    }

    public void setFailView(View view) {
        setFailView(view,generateDefaultParams());
    }

    public void setEmptyView(String message,boolean isContent) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(message);
        setEmptyView(tv,isContent);
    }

    public void setFailView(View view,FrameLayout.LayoutParams layoutParams) {
        this.failView = view;
        contentView.addView(this.failView,layoutParams);
        hideView(this.failView);
    }

    /**
     * 显示为emptyview的时候是盖住列表还是直接放到content中
     * 默认是放到列表中
     */
    public void setEmptyView(View view,FrameLayout.LayoutParams layoutParams,boolean isContent) {
        this.emptyView = view;
        // With isContent true the view is added to the activity content area; otherwise it goes
        // inside the list view. Either way it starts hidden until switchUI shows it.
        if (isContent) {
            contentView.addView(this.emptyView,layoutParams);
        } else {
            dataListView.addView(this.emptyView,layoutParams);
        }
        hideView(this.emptyView);
    }

    /**
     * 开启上拉加载功能
     */
    public void openLoadMore() {
        // Registers this activity with the adapter so it receives onLoadMoreRequested.
        presenter.getAdapter().setOnLoadMoreListener(this);
    }

    public void setRefreshEnable(boolean enable) {
        dataListView.setRefreshEnable(enable);
    }

    public void loadMoreCompleted() {
        presenter.getAdapter().loadMoreComplete();
    }

    public void loadMoreEnd(boolean over) {
        presenter.getAdapter().loadMoreEnd(over);
    }

    public void loadMoreFail() {
        presenter.getAdapter().loadMoreFail();
    }

    public void notifyRefreshFinish() {
        // Clearing the flag lets the next load-more request start a new load.
        loadingMore = false;
        presenter.setRefreshFinish();
    }

    public void startRefresh() {
        presenter.startRefresh();
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult r,int what) {
        notifyRefreshFinish();
        loadingMore = false;
    }


    public void onDataChanged() {
        // The view state is switched before the presenter update, so any move to the empty state
        // has already cleared and pushed dataList.
        checkDataListAndSwitchUi(dataList);
        presenter.updateDataList(dataList);
    }








//所有的额UI操作----------------------------------------------------------------------------------------------------------
    /**
     * 检查数据是否为空，并自动切换到相应UI
     */
    public void checkDataListAndSwitchUi(List dataList) {
        // Null or empty data asks for the empty view and anything else for the list, and switchUI
        // is called only when the state differs. Example: an empty list while in state 2 calls
        // switchUI(0), which changes nothing if no empty view was set, so the state stays 2.
        if (dataList == null || dataList.isEmpty()) {
            if (currentViewType != 0) {
                switchUI(0);
            }
        } else {
            if (currentViewType != 2) {
                switchUI(2);
            }
        }
    }

    @Override public final void onLoadMoreRequested() {
        // If a load is already running, the adapter is told this request is complete instead of
        // starting another; the flag stays set until notifyRefreshFinish or
        // onRequestCompletedOnUI.
        if (!loadingMore) {
            loadingMore = true;
            onListLoadMore(dataList);
        } else {
            loadMoreCompleted();
        }
    }

    public abstract void onListRefresh(List list);
    public void onListLoadMore(List list){};

    // 0: 空视图, 1: 失败视图, 2: 列表数据
    public void switchUI(int uiType) {
        switch (uiType) {
            case 2:
                currentViewType = 2;
                showView(dataListView);
                hideView(emptyView);
                hideView(failView);
                break;
            case 0:
                // The empty and fail states take effect only when their view exists; they then
                // clear dataList and push the empty list to the presenter. The list view itself is
                // not hidden here.
                if (showView(emptyView)) {
                    currentViewType = 0;
                    clear();
                    hideView(failView);
                }
                break;
            case 1:
                if (showView(failView)) {
                    currentViewType = 1;
                    clear();
                    hideView(emptyView);
                }
                break;
        }
    }

    public void showFailView() {
        switchUI(1);
    }

    public int getCurrentViewType() {
        return currentViewType;
    }


    /**
     * Only appends; the presenter sees the new item after onDataChanged or setDataListAndRefresh.
     */
    public void addData(Object object) {
        dataList.add(object);
    }


    public ListAdapter getAdapter() {
        return presenter.getAdapter();
    }

    public void setDataListAndRefresh(List dataList) {
        // Replaces the field with the caller's list, so later addData and clear calls act on that
        // list.
        this.dataList = dataList;
        checkDataListAndSwitchUi(this.dataList);
        presenter.updateDataList(this.dataList);
    }

    @NonNull public List<Object> getDataList() {
        return dataList;
    }


    private void clear() {
        dataList.clear();
        presenter.updateDataList(dataList);
    }






//things need to override----------------------------------------------------------------------------------------------------------
    @NonNull
    public abstract TTDataListView obtainTTDataList(View contentView);

    public TTDataListView getDataListView() {
        return dataListView;
    }






//utils----------------------------------------------------------------------------------------------------------
    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private boolean showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override public T createToolBar() {
        // Returning null makes initToolBar skip the title bar entirely.
        return null;
    }

    @Override public void initTitleBar() {

    }
}
