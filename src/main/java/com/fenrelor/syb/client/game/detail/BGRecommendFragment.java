/*
 * A lazily loaded recommendation tab for the game id in the fragment arguments. The first lazy
 * view creation shows the refresh state and asks DownloadManager2 for recommendations. The result
 * comes back under request id 307, which also turns off pull-to-refresh on completion. The whole
 * GameInfoList becomes one list item drawn by GameRecommendAdapter, which also gets this fragment
 * as its click listener, so a tap there or a list refresh sends the request again. Each time the
 * tab becomes visible, a tracking event is logged.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.CompletedResult;
import unnamed.DownloadManager2;
import unnamed.GameRecommendAdapter;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;

public class BGRecommendFragment extends SimpleMultiTypeListFragment implements View.OnClickListener {
    public int gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getArguments().getInt("extra_game_id");
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> linkedHashMap = new LinkedHashMap<>();
        // The fragment itself is passed as the adapter's click listener, and onClick sends the
        // request again.
        linkedHashMap.put(GameInfoList.class, new GameRecommendAdapter(getActivity(), this));
        return linkedHashMap;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        dataListView.setBackgroundColor(0xffffffff);
        return dataListView;
    }

    @Override
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无推荐");
        startRefresh();
        requestData();
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    public void requestData() {
        ServiceLocator.get(DownloadManager2.class).requestGameRecommend(gameId);
    }

    @Override
    public void onListRefresh(@Nullable List dataList) {
        // A manual refresh sends the request again, although refresh is disabled once a request
        // completes.
        requestData();
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult completedResult, int requestId) {
        super.onRequestCompletedOnUI(completedResult, requestId);
        if (requestId == 307) {
            setRefreshEnable(false);
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int requestId) {
        super.onRequestSuccessOnUI(holder, requestId);
        if (requestId == 307) {
            GameInfoList gameInfoList = (GameInfoList) holder.getData();
            // A null result or an empty inner list shows the empty view.
            if (gameInfoList == null || CollectionUtil.isEmpty(gameInfoList.getGameInfoList())) {
                setDataListAndRefresh(null);
                return;
            }
            getDataList().clear();
            // The whole GameInfoList is stored as a single item, so the adapter renders all
            // recommendations in one row.
            getDataList().add(gameInfoList);
            onDataChanged();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logs the tab event on every visibility change reported by the base class, not just the
        // first.
        checkStat();
    }

    private void checkStat() {
        PageTracker.onEvent("click_bgame_tab_recomm");
    }

    @Override
    public void onClick(View v) {
        requestData();
    }
}
