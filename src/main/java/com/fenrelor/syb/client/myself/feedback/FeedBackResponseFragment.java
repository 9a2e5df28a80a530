/*
 * Shows the official replies to the user's feedback as a list, fetched 20 at a time from
 * AccountApi. pageIndex is shared by refresh, load-more and the two result handlers: refresh
 * resets it to 0, load-more raises it before requesting, and a failed or empty page steps it back.
 * Replies to request 603 land in onRequestSuccessOnUI, which replaces the rows on page 0, appends
 * them otherwise, and ends load-more when a page is empty or shorter than 20.
 */
package com.fenrelor.syb.client.myself.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.FeedBackResList;
import com.fenrelor.syb.model.FeedResponseInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityCleaner2;
import unnamed.AccountApi;
import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.FailureResponse;
import unnamed.FeedResponseAdapter;
import unnamed.GrayPlaceholderStyle;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.ToggleStateHolder;
import unnamed.TradePublishNotifier;

/**
 * description：反馈列表<br>
 */
public class FeedBackResponseFragment extends SimpleMultiTypeListFragment<GrayPlaceholderStyle> {

    /**
     * Zero-based page number; requestData multiplies it by 20 to build the first request argument.
     */
    public int pageIndex;// 翻页key

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        final LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(FeedResponseInfo.class, new FeedResponseAdapter(getActivity()));
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    /**
     * 配置标题
     */
    @Override
    public void configTitleBar(@NonNull GrayPlaceholderStyle toolbarConfig) {
        super.configTitleBar(toolbarConfig);

        toolbarConfig.setTitle("官方回复");
        toolbarConfig.setTitleGravity(Gravity.CENTER);
        // Top padding equals the status bar height, so the title is pushed below the status bar
        // area.
        toolbarConfig.setPadding(0
                , StatusBarUtil.getStatusBarHeight((Context) getActivity()), 0, 0);
    }

    @Override
    public GrayPlaceholderStyle createToolBar(@NonNull FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setEmptyView("暂无回复");// 设置空页面的文案

        // The list is cleared and the page reset before the first request, so the page-0 reply
        // starts from an empty list.
        getDataList().clear();
        pageIndex = 0;// 初始化翻页key
        openLoadMore();// 开启上拉加载

        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(getActivity(), myTag);
    }

    @Override
    public void onDestroy() {
        ActivityCleaner2.clean(getContext());

        TradePublishNotifier.unregister((Context) getActivity());

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.setDarkStatusIcon(true, getActivity());
    }

    @Override
    public void onListRefresh(@NonNull List dataList) {
        // Going back to page 0 makes the success handler clear the old rows before it adds the
        // fresh first page.
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onListLoadMore(@NonNull List dataList) {
        super.onListLoadMore(dataList);
        // Pull-to-refresh is turned off while the next page loads. A 603 response, successful or
        // failed, turns it back on.
        setRefreshEnable(false);
        // Raised before the request so requestData asks for the next slice; going from page 1 to
        // page 2 sends 40 and 20.
        pageIndex++;
        requestData();
    }

    public void requestData() {
        startRefresh();
        // Sends pageIndex * 20 and a fixed size of 20, so page 0 sends 0 and 20 and page 3 sends
        // 60 and 20. The reply comes back through the handlers below as request 603.
        ServiceLocator.get(AccountApi.class)
                .requestFeedbackResList(pageIndex * 20, 20);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int requestURI) {
        super.onRequestFailureOnUI(failureResponse, requestURI);

        switch (requestURI) {
            case 603:
                setRefreshEnable(true);
                // 当加载更多失败的时候，页指针向前移动一页
                if (pageIndex != 0) {
                    pageIndex--;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccessOnUI(@NonNull ToggleStateHolder response, int requestURI) {
        super.onRequestSuccessOnUI(response, requestURI);

        switch (requestURI) {
            case 603:
                setRefreshEnable(true);
                FeedBackResList backResList = (FeedBackResList) response.getData();

                // An empty page means the last load-more went past the end of the data.
                if (CollectionUtil.isEmpty(backResList.getResponseInfos())) {

                    // 当加载更多无数据的时候，页指针向后移动一页
                    if (pageIndex != 0) {
                        pageIndex--;
                    }

                    onDataChanged();
                    getAdapter().setHasMore(false);
                } else {

                    // Page 0 replaces the current rows; later pages are appended after them.
                    if (pageIndex == 0) {
                        getDataList().clear();
                    }
                    for (FeedResponseInfo info : backResList.getResponseInfos()) {
                        // Replies with no reply entries are skipped, so a full page of 20 can
                        // still add fewer rows.
                        if (!CollectionUtil.isEmpty(info.getFeedResInfos())) {
                            getDataList().add(info);
                        }
                    }
                    onDataChanged();
                    getAdapter().setLoadMoreEnabled(true);

                    // 当返回列表长度小于默认值，根据返回列表长度，判断需要显示自定义列表文案，防止出现点击查看更多按钮请求无数据结果请求
                    if (backResList.getResponseInfos().size() < 20) {
                        getAdapter().setHasMore(false);
                    }
                }
                break;
            default:
                break;
        }
    }

}
