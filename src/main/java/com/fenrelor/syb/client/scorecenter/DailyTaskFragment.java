/*
 * Lazily loaded list page of daily score tasks. When first shown, onCreateViewLazy builds a
 * centered empty-state label, asks AccountApi for score tasks with argument 1, starts the refresh
 * indicator and registers two listeners with the host activity as source. Replies arrive on the UI
 * thread: query type 403 replaces the rows through updateData, 407 is rebroadcast to
 * IScoreTaskStateEvent clients, and a failed 403 shows a retry toast. needsReload is read only in
 * onResume, which clears it and requests the list again.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import unnamed.ResourceUtil;
import unnamed.FailureResponse;
import unnamed.ScoreTaskAdapter2;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.AccountApi;
import unnamed.DailyTaskResumeListener;
import unnamed.DailyTaskRefreshListener;
import unnamed.DailyTaskAuthListener;
import unnamed.DailyTaskClickListener;
import unnamed.ServiceLocator;

/**
 * 每日任务
 */
public class DailyTaskFragment extends SimpleMultiTypeListFragment {
    public boolean needsReload = false;

    /**
     * One listener instance, bound to this fragment, is handed to each ScoreTaskAdapter2 that
     * getClassProvider creates.
     */
    public ScoreTaskAdapter2.TaskClickListener taskItemListener = new DailyTaskClickListener(this);

    private void initEvent() {
        // Both handlers use the activity as source, while the one added in onResume uses this
        // fragment.
        EventCenter.addHandlerWithSource(getActivity(), new DailyTaskRefreshListener(this));

        EventCenter.addHandlerWithSource(getActivity(), new DailyTaskAuthListener(this));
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
        // Only ScoreTaskInfo rows are mapped, so every row is drawn by the single
        // ScoreTaskAdapter2.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        ScoreTaskAdapter2 adapter2 = new ScoreTaskAdapter2(getActivity());
        adapter2.setListener(taskItemListener);
        map.put(ScoreTaskInfo.class, adapter2);
        return map;
    }

    @Override
    public TTDataListView obtainTTDataList(View v) {
        return (TTDataListView) v.findViewById(R.id.recycler_view);
    }


    @Override
    public void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);

        TextView view = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(
                com.fenrelor.syb.R.drawable.ic_fail);
        // setCompoundDrawables needs explicit bounds; the intrinsic size draws the icon at its
        // natural size above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(null, drawable, null, null);

        view.setText("暂无日常任务");
        view.setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
        view.setTextSize(15);
        view.setCompoundDrawablePadding(UiUtils.dpToPx(getActivity(), 17));
        view.setGravity(Gravity.CENTER);
        setEmptyView(view, false);
        // The request is sent before the refresh indicator starts; the rows change only when a 403
        // reply arrives.
        requestData();
        startRefresh();

        // Listeners are registered here only, so they exist only after the page has first been
        // shown.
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
        // Returns nothing; this class changes its rows only in onRequestSuccessOnUI.
        ServiceLocator.get(AccountApi.class).requestScoreTaskInfo(1);

    }

    /**
     * update the list data and handle the EmptyView visibility automatic
     *
     * @param scoreTaskInfoList
     */
    private void updateData(List<ScoreTaskInfo> scoreTaskInfoList) {
        // Replaces rather than appends, so a refresh never duplicates rows. A null list throws
        // after the clear, and the caller reports a load failure.
        getDataList().clear();
        getDataList().addAll(scoreTaskInfoList);

        onDataChanged();
    }


    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrapped size with centered gravity, unlike GameTaskFragment, which uses a top offset.
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new handler is added on every resume, with this fragment as its source.
        EventCenter.addHandlerWithSource(this, new DailyTaskResumeListener(this));

        if (needsReload) {
            // Cleared before the request so each setting of the flag triggers a single reload.
            needsReload = false;
            requestData();
        }
    }

    @Override
    public void onVisibleNotFirst() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int queryType) {
        super.onRequestSuccessOnUI(data, queryType);
        switch (queryType) {
            // Query type 403 carries the task list; any exception while replacing the rows shows
            // the same retry toast as a request failure.
            case 403:
                List<ScoreTaskInfo> scoreTaskInfoList = (List<ScoreTaskInfo>) data.getData();
                try {
                    updateData(scoreTaskInfoList);
                } catch (Exception e) {
                    UiUtils.showToast(getContext(), "加载失败，请重试");
                }
                break;
            // The cash result is not shown here; it is broadcast through EventCenter to
            // IScoreTaskStateEvent clients' onScoreTaskStateChange.
            case 407:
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
        // This class toasts only for a failed 403; other query types fail without a message here.
        switch (queryType) {
            case 403:
                UiUtils.showToast(getContext(), "加载失败，请重试");
        }
    }

}
