/*
 * Shows the account's scored tasks as a single-type list drawn by ScoreTaskAdapter. The list is
 * requested when the activity is created and again on each pull-to-refresh, with no paging. A
 * reply on tag 405 replaces the whole list. A failure on that tag, or a reply that cannot be
 * applied, shows a retry toast.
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
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccountApi;
import unnamed.BaseRecyclerAdapter;
import unnamed.FailureResponse;
import unnamed.ResourceUtil;
import unnamed.ScoreTaskAdapter;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

public class GameTaskScoredFragment extends
    SimpleMultiTypeListFragment {

    public static GameTaskScoredFragment newInstance() {
        GameTaskScoredFragment scoredFragment = new GameTaskScoredFragment();
        Bundle args = new Bundle();
        scoredFragment.setArguments(args);
        return scoredFragment;
    }

    /**
     * Replaces the whole list on every reply. A null list throws before the list is cleared, and the caller
     * catches that, so the previous contents stay on screen.
     */
    private void updateData(List<ScoreTaskInfo> scorelist) {
        // The copy is taken before clearing, so the new items survive even if scorelist is the
        // same list object as the adapter's data.
        List<ScoreTaskInfo> fresh = new ArrayList<>(scorelist);
        getDataList().clear();
        getDataList().addAll(fresh);
        onDataChanged();
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the empty view both ways.
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @NonNull @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(ScoreTaskInfo.class, new ScoreTaskAdapter(getActivity()));
        return map;
    }

    @Override public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(com.fenrelor.syb.R.drawable.ic_fail);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("暂无游戏任务");
        emptyView.setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
        emptyView.setTextSize(15);
        emptyView.setCompoundDrawablePadding(UiUtils.dipToPx(getActivity(), 17));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, false);

        // The refresh indicator is started by hand before the first request; later requests come
        // from pull-to-refresh.
        startRefresh();
        requestData();
    }

    /**
     * Each refresh fetches the full list again, and the reply overwrites what is shown.
     */
    @Override public void onListRefresh(List adapterData) {
        requestData();
    }

    @Override public void onRequestFailureOnUI(FailureResponse failure, int tag) {
        super.onRequestFailureOnUI(failure, tag);
        if (tag == 405) {
            UiUtils.showToast(getContext(), "加载失败，请重试");
        }
    }

    @SuppressWarnings("unchecked")
    @Override public void onRequestSuccessOnUI(ToggleStateHolder response, int tag) {
        super.onRequestSuccessOnUI(response, tag);
        // Only tag 405 is handled here; every other tag goes just to the superclass.
        if (tag == 405) {
            List<ScoreTaskInfo> scorelist = (List<ScoreTaskInfo>) response.getData();
            try {
                updateData(scorelist);
            } catch (Exception e) {
                UiUtils.showToast(getContext(), "加载失败，请重试");
            }
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void requestData() {
        ServiceLocator
            .get(AccountApi.class)
            .requestScoredTaskInfo();
    }

    @Override public int getLayoutResId() {
        // The layout comes from the syb R class, while the list id comes from the ttwj R class.
        return com.fenrelor.syb.R.layout.view_full_list;
    }
}
