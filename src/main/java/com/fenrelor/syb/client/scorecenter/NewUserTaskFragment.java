/*
 * Shows the new-user score tasks as a lazily loaded list tab inside the score center. On first
 * lazy creation it shows the refresh indicator, asks AccountApi for the task list and registers
 * two event handlers that receive this fragment. Results come back by request code in
 * onRequestSuccessOnUI. Code 402 replaces the list through updateData, which also stores a
 * per-user "done" flag that ScoreCenterActivity reads to decide whether this tab appears at all.
 * Code 407 broadcasts cash info to IScoreTaskStateEvent clients.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccountApi;
import unnamed.CollectionUtil;
import unnamed.FailureResponse;
import unnamed.NewUserTaskClickListener;
import unnamed.NewUserTaskEventHandler;
import unnamed.NewUserTaskStateHandler;
import unnamed.ResourceUtil;
import unnamed.ScoreTaskAdapter2;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.UiUtils;

public class NewUserTaskFragment extends SimpleMultiTypeListFragment {

    /**
     * Public so outside code can ask for a reload; when true, the next onResume clears it and
     * requests the task list exactly once.
     */
    public boolean needRequestOnResume = false;

    /**
     * Built with this fragment and handed to the task adapter in getClassProvider, so task clicks
     * are routed through it.
     */
    public ScoreTaskAdapter2.TaskClickListener taskClickListener = new NewUserTaskClickListener(this);


    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Maps each list item class to the adapter that renders it; here only ScoreTaskInfo items
        // are shown, by ScoreTaskAdapter2.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> items = new LinkedHashMap<>();
        ScoreTaskAdapter2 scoreTaskAdapter = new ScoreTaskAdapter2(getActivity());
        scoreTaskAdapter.setListener(taskClickListener);
        items.put(ScoreTaskInfo.class, scoreTaskAdapter);
        return items;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("新手任务已做完");
        // The refresh indicator starts before the request; the list is filled later, when
        // onRequestSuccessOnUI receives code 402.
        startRefresh();
        requestData();
        initEvent();
    }

    private void initEvent() {
        // The activity is passed as the event source, and both handlers hold this fragment so
        // events can call back into it.
        EventCenter.addHandlerWithSource(getActivity(),new NewUserTaskEventHandler(this));
        EventCenter.addHandlerWithSource(getActivity(),new NewUserTaskStateHandler(this));
    }

    /**
     * Left empty, so becoming visible again does not reload; reloads come only from
     * pull-to-refresh, the resume flag or the handlers.
     */
    @Override
    public void onVisibleNotFirst() {

    }

    @Override
    public void onListRefresh(List items) {
        // The current items are ignored and the whole task list is requested again.
        requestData();
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse requestFailureResponse, int requestCode) {
        super.onRequestFailureOnUI(requestFailureResponse, requestCode);
        switch (requestCode) {
            case 402:
                UiUtils.showToast(getContext(), "加载失败，请重试");
                break;
            case 407:
                UiUtils.showToast(getContext(), "加载失败，请重试");
                break;
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder toggleStateHolder, int requestCode) {
        super.onRequestSuccessOnUI(toggleStateHolder, requestCode);
        switch (requestCode) {
            case 402: {
                // For code 402 the response data is cast to a list of ScoreTaskInfo; a wrong type
                // would surface as an exception here.
                List<ScoreTaskInfo> dataList = (List<ScoreTaskInfo>) toggleStateHolder.getData();
                try {
                    updateData(dataList);
                } catch (Exception e) {

                }
            }
            break;
            case 407: {
                ScoreTaskCashInfo cashInfo = (ScoreTaskCashInfo) toggleStateHolder.getData();
                // Clients are invoked by the method name "onScoreTaskStateChange", so that name
                // must match the method declared on IScoreTaskStateEvent.
                EventCenter.notifyClients(IScoreTaskStateEvent.class, "onScoreTaskStateChange", cashInfo);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRequestOnResume) {
            // The flag is cleared before requesting, so one set yields one request even if
            // onResume runs again.
            needRequestOnResume = false;
            requestData();
        }
    }

    private void updateData(List<ScoreTaskInfo> dataList) {
        // An empty task list marks the new-user tasks of this user as done
        if (CollectionUtil.isEmpty(dataList)) {
            // The flag is written as "1" under the user ID in "CommonInfoPref";
            // ScoreCenterActivity reads the same key and then leaves this tab out. With no auth
            // info nothing is stored.
            AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
            if (authInfo != null) {
                ResourceUtil.getPreferences("CommonInfoPref").putString(authInfo.getUserID(), String.valueOf(1));
            }
        }
        // The list is replaced rather than appended to; a null result leaves it empty.
        getDataList().clear();
        if (dataList != null) {
            getDataList().addAll(dataList);
        }
        onDataChanged();
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The default params place their view 80 dp from the top, centered horizontally.
        params.topMargin = UiUtils.dpToPx(getContext(), 80f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void requestData() {

        ServiceLocator.get(AccountApi.class).requestScoreTaskInfo(2);

    }
}
