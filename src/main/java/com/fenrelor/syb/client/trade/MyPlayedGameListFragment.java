/*
 * Lists games the user has played in one of three modes chosen by the "toWhere" argument, which
 * must be 1, 2 or 3. The mode sets the title-bar text and menu, is handed to the row adapter, and
 * decides back handling. requestData asks PropsService for page pageIndex, and code 1004 replies
 * raise pageIndex and either replace or append rows. In modes 1 and 3, a back press or menu click
 * opens a confirmation dialog whose confirm button goes to ExitDialogClickListener.
 */
package com.fenrelor.syb.client.trade;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BackPressable;
import unnamed.PageTracker;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.MyPlayedGameAdapter;
import unnamed.GrayPlaceholderStyle;
import unnamed.DialogBuilder3;
import unnamed.MenuEntry;
import unnamed.PropsService;
import unnamed.ExitDialogClickListener;
import unnamed.PlayedGameItemDecoration;
import unnamed.ServiceLocator;

public class MyPlayedGameListFragment extends SimpleMultiTypeListFragment<
        GrayPlaceholderStyle> implements BackPressable {

    /**
     * Mode from the arguments, checked in onCreate to lie in 1..3.
     */
    public int destination;
    public int pageIndex = 0;

    /**
     * Set in obtainTTDataList and dereferenced in onViewCreated, so obtainTTDataList must have run
     * by then.
     */
    public TTDataListView dataListView2;
    public boolean loadingMore;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destination = getArguments().getInt("toWhere");
        // Rejects any mode outside 1..3, including the 0 read when the key is missing, so the
        // fragment fails at creation.
        if (destination == 0
                || destination < 1
                || destination > 3) {
            throw new IllegalArgumentException("MyPlayedGameListFragment：请带入正确类型参数");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无玩过游戏", true);
        // Load-more is opened up front, whatever the first page's size.
        openLoadMore();
        startRefresh();
        requestData(false);
    }

    @Override
    public GrayPlaceholderStyle createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override
    public void configTitleBar(GrayPlaceholderStyle titleBar) {
        super.configTitleBar(titleBar);
        switch (destination) {
            case 2:
                titleBar.setTitle("全部游戏");
                break;
            case 1:
                titleBar.setTitle("选择卖出");
                titleBar.getMenuEntry().iconRes = 0;
                titleBar.setMenuText("取消发布");
                // Mode 1 also shows the trade rule each time the title bar is configured.
                ServiceLocator.get(PropsService.class).showTradeRule(getActivity());
                break;
            case 3:
                titleBar.setTitle("选择要回收的子账户");
                titleBar.getMenuEntry().iconRes = 0;
                titleBar.setMenuText("取消");
                break;
        }
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public boolean hasTitleBarDivider() {
        return false;
    }

    @Override
    public void onMenuItemClick(int index, MenuEntry menuEntry, View view) {
        super.onMenuItemClick(index, menuEntry, view);
        // Runs for every menu click. In mode 2 the dialog gets an empty message, since confirmExit
        // sets text only for modes 1 and 3.
        confirmExit();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(TradeInfo.MyPlay.class, new MyPlayedGameAdapter(getContext(), destination));
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        dataListView2 = rootView.findViewById(R.id.recycler_view);
        // The decoration receives this fragment.
        dataListView2.getRecyclerView().addItemDecoration(new PlayedGameItemDecoration(MyPlayedGameListFragment.this));
        return dataListView2;
    }

    @Override
    public void onListLoadMore(List dataList) {
        requestData(true);
    }

    @Override
    public void onListRefresh(List dataList) {
        pageIndex = 0;
        requestData(false);
    }

    /**
     * There is no in-flight guard here: each call overwrites loadingMore, so a reply is handled
     * with the flag from the latest call.
     */
    public void requestData(boolean loadMore) {
        loadingMore = loadMore;
        ServiceLocator.get(PropsService.class)
                .requestMyPlayedGame(getContext(), pageIndex);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        if (requestCode == 1004) {
            // Raised on every code 1004 success before the data is checked, even for an empty
            // load-more page.
            pageIndex++;
            notifyRefreshFinish();
            List<TradeInfo.MyPlay> result = (List<TradeInfo.MyPlay>) response.getData();
            updateData(loadingMore, result);
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse errorResponse, int requestCode) {
        super.onRequestFailureOnUI(errorResponse, requestCode);
        if (requestCode == 1004
                && loadingMore) {
            loadMoreFail();
        }
    }

    private void updateData(boolean isLoadMore, List<TradeInfo.MyPlay> result) {
        if (!isLoadMore) {
            setDataListAndRefresh(result);
        } else {
            // A null or empty extra page ends load-more. On a refresh, the result goes to
            // setDataListAndRefresh unchecked.
            if (result == null || result.isEmpty()) {
                loadMoreEnd(true);
            } else {
                getDataList().addAll(result);
                onDataChanged();
                loadMoreCompleted();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the list's layout manager with a vertical, non-reversed linear one.
        dataListView2.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public boolean onBackPressed(Activity contextAct) {
        // Modes 1 and 3 consume the back press and ask for confirmation. Mode 2 returns false,
        // leaving the press to the caller.
        if (destination == 1
                || destination == 3) {
            confirmExit();
            return true;
        }
        return false;
    }

    private void confirmExit() {
        String exitTip = "";
        if (destination == 1) {
            exitTip = "确定取消发布吗？";
        } else if (destination == 3) {
            exitTip = "确定取消回收吗？";
        }
        DialogBuilder3.create(getActivity(), exitTip)
                .setPositiveButton("确定", new ExitDialogClickListener(MyPlayedGameListFragment.this))
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same myTag.
        PageTracker.onPageEnd(getActivity(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), myTag);
    }

}
