/*
 * Lazily loaded list page of game score tasks, built like DailyTaskFragment but different in
 * detail. On first display, onCreateViewLazy sets a text empty view, starts the refresh indicator,
 * requests score tasks with argument 3 and registers two listeners with the host activity as
 * source. A 404 reply replaces the rows and tolerates a null list, while a 408 reply is
 * rebroadcast to IScoreTaskStateEvent clients. This class toasts only for a failed 404. Rows use
 * ScoreTaskAdapter with no click listener attached here.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ScoreTaskRefreshListener;
import unnamed.GameTaskLoginListener;
import unnamed.ScoreTaskAdapter;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.AccountApi;
import unnamed.ServiceLocator;

/**
 * 游戏任务
 */
public class GameTaskFragment extends SimpleMultiTypeListFragment {

    private void initEvent() {
        EventCenter.addHandlerWithSource(getActivity(), new ScoreTaskRefreshListener(this));
        EventCenter.addHandlerWithSource(getActivity(), new GameTaskLoginListener(this));
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    /**
     * just like ListView's multi type , return type and ViewHolder's Class map for create ViewHolder use
     * LinkedHashMap used to save the sequence .
     *
     * @return the data-view provide
     */
    @Override
    @NonNull
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        ScoreTaskAdapter scoreTaskAdapter = new ScoreTaskAdapter(getActivity());
        // Unlike the daily list, no click listener is set on this adapter.
        map.put(ScoreTaskInfo.class, scoreTaskAdapter);
        return map;
    }

    @Override
    public TTDataListView obtainTTDataList(View v) {
        return (TTDataListView) v.findViewById(R.id.recycler_view);
    }

    public static GameTaskFragment newInstance() {
        GameTaskFragment gameTaskFragment = new GameTaskFragment();
        // An empty Bundle means getArguments returns a Bundle rather than null.
        gameTaskFragment.setArguments(new Bundle());
        return gameTaskFragment;
    }


    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Horizontally centered, with an 80 dp top margin instead of vertical centering.
        params.topMargin = UiUtils.dpToPx(getContext(), 80);
        return params;
    }

    @Override
    public void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);
        setEmptyView("游戏任务已做完");
        // Unlike the daily page, the refresh indicator starts before the request is sent.
        startRefresh();
        requestData();
        initEvent();
    }

    /**
     * call after user try to  refresh the list data
     *
     * @param list the now has data list
     */
    @Override
    public void onListRefresh(List list) {
        // The current list is ignored; a fresh request is sent and its reply replaces the rows.
        requestData();
    }

    public void requestData() {
        // Same call as the daily page but with argument 3; this class applies its list only when
        // onRequestSuccessOnUI sees query type 404.
        ServiceLocator.get(AccountApi.class).requestScoreTaskInfo(3);

    }

    /**
     * update the list data and handle the EmptyView visibility automatic
     *
     * @param scoreTaskInfoList
     */
    private void updateData(List<ScoreTaskInfo> scoreTaskInfoList) {
        getDataList().clear();
        // A null list leaves the rows empty instead of throwing, so onDataChanged still runs.
        if (scoreTaskInfoList != null) {
            getDataList().addAll(scoreTaskInfoList);
        }
        onDataChanged();
    }

    @Override
    public void onVisibleNotFirst() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int queryType) {
        super.onRequestSuccessOnUI(data, queryType);
        switch (queryType) {
            case 404:
                List<ScoreTaskInfo> scoreTaskInfoList = (List<ScoreTaskInfo>) data.getData();
                try {
                    // An exception raised while replacing the rows is caught and no toast is
                    // shown, unlike the daily page.
                    updateData(scoreTaskInfoList);
                } catch (Exception e) {
                }
                break;
            case 408:
                // The cash result is broadcast to IScoreTaskStateEvent clients; the daily page
                // does the same for 407.
                ScoreTaskCashInfo scoreTaskCashInfo = (ScoreTaskCashInfo) data.getData();
                EventCenter.notifyClients(IScoreTaskStateEvent.class,
                        "onScoreTaskStateChange", scoreTaskCashInfo);
                break;
            default:
                break;
        }

    }


    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int queryType) {
        super.onRequestFailureOnUI(failureResponse, queryType);
        switch (queryType) {
            case 404:
                // Only a failed 404 list request gets a toast here.
                UiUtils.showToast(getContext(), "加载失败，请重试");
        }
    }
}
