/*
 * Shows the download tab of My Games: entries from DownloadManager2 whose state is in progress,
 * interrupted or downloaded. On the first lazy view creation, initData binds downloadingList,
 * fills it from the manager's map, and asks LocalDownloadingCallback to fetch full info for the
 * collected game ids. While the fragment is resumed and attached, downloadEvent is registered with
 * EventCenter. updateDownloadGame then adds or removes one game as its state changes. A long press
 * on a row leads to showChangeUrlDownloadDialog, which offers delete or cancel for that game.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.DownLoadGameClickListener;
import unnamed.DownLoadGameLongClickListener;
import unnamed.DownloadCancelListener;
import unnamed.DownloadGameEventListener;
import unnamed.DownloadManager2;
import unnamed.LocalDownloadingCallback;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

/**
 * description：下载游戏fragment
 */

public class DownLoadGameFragment extends SimpleMultiTypeListFragment {

    /**
     * Bound in initData before it is filled; each later change to it is followed by onDataChanged
     * so the rows redraw.
     */
    public List<GameDownloadInfo> downloadingList; // 下载中的游戏列表
    /**
     * Holds the id of every map entry that has a gameInfo, whatever its state, not only the ones
     * shown in downloadingList.
     */
    public List<Integer> gameIdList; // 游戏id列表
    public IGameEvent.IGameDownloadEvent downloadEvent; // 下载游戏处理

    public DownLoadGameFragment() {
        downloadingList = new ArrayList<>();
        gameIdList = new ArrayList<>();
        // Built in the constructor so that onResume can register it with EventCenter.
        downloadEvent = new DownloadGameEventListener(this);
    }

    // 空页面居中显示
    @Override
    public FrameLayout.LayoutParams generateDefaultParams() {
        // Wrap-content size with centre gravity keeps the empty view in the middle instead of
        // stretching it over the list area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    // 初始化数据
    private void initData() {
        // Bound first, filled by the loop, then redrawn once by onDataChanged at the end.
        setDataListAndRefresh(downloadingList);
        Map<Integer, GameDownloadInfo> map = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();
        if (map != null && !map.isEmpty()) {
            for (GameDownloadInfo gameDownloadInfo : map.values()) {
                if (gameDownloadInfo != null) {
                    if (gameDownloadInfo.state == GameDownloadInfo.STATE_IN_PROGRESS
                            || gameDownloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT
                            || gameDownloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED) {
                        downloadingList.add(gameDownloadInfo);
                    }
                    // Ids are collected outside the state check, so an entry in STATE_OPEN still
                    // adds its id to the request.
                    if (gameDownloadInfo.gameInfo != null) {
                        gameIdList.add(gameDownloadInfo.gameInfo.getGameId());
                    }
                }
            }
        }
        // The info request is skipped when no entry had a gameInfo.
        if (!CollectionUtil.isEmpty(gameIdList)) {
            // 请求游戏所有信息
            ServiceLocator.get(DownloadManager2.class)
                    .requestLocalDownloadingGame(gameIdList,new LocalDownloadingCallback(this,this));
        }
        onDataChanged();
    }

    // 游戏下载中，游戏状态修改
    public final void updateDownloadGame(int gameId) {
        GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameId);
        if (gameDownloadInfo != null) {

            // In progress and downloaded deliberately fall through to interrupted, so all three share the add branch.
            switch (gameDownloadInfo.state) {
                case GameDownloadInfo.STATE_IN_PROGRESS:

                case GameDownloadInfo.STATE_DOWNLOADED:

                case GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT: {
                    // The contains check stops a game from appearing twice when several state
                    // events arrive for it.
                    if (!downloadingList.contains(gameDownloadInfo)) {
                        downloadingList.add(gameDownloadInfo);
                    }
                }
                break;
                case GameDownloadInfo.STATE_OPEN: { // 下载完成
                    for (GameDownloadInfo info : downloadingList) {
                        if (info != null && info.gameInfo != null) {
                            if (info.gameInfo.getGameId() == gameId) { // 从下载中列表中删除
                                // The break right after remove ends the for-each loop, so
                                // iteration never continues over the changed list.
                                downloadingList.remove(info);
                                break;
                            }
                        }
                    }
                }
                break;
                default:
                    break;
            }
            // The list is redrawn only when the base list has a data list bound.
            if (getDataList() != null) {
                onDataChanged();
            }
        }
    }

    /**
     * 下载项操作Dialog（删除/取消）
     * @param gameInfo 游戏信息
     */
    public final void showChangeUrlDownloadDialog(GameInfo gameInfo){
        if (gameInfo == null){
            return;
        }
        GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class)
                .getDownloadInfo(gameInfo.getGameId());
        // Without a download record there is nothing to delete or cancel, so no dialog is shown.
        if (gameDownloadInfo == null){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Item 0 is delete and item 1 is cancel; DownloadCancelListener receives the fragment, the
        // game and its download record to act on the choice.
        builder.setItems(new String[]{"删除", "取消"}, new DownloadCancelListener(this,gameInfo,gameDownloadInfo));
        builder.show();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // The second argument is the label this provider is tagged with for this tab.
        final GameDownloadInfoProvider provider = new GameDownloadInfoProvider(getActivity(), "我的游戏-下载中");
        getAdapter()
                .register(GameDownloadInfo.class)
                .to(provider)
                .withLinker(new DownLoadGameClickListener(this));

        // Long-clicks on rows go to DownLoadGameLongClickListener.
        provider.setItemLongClickListener(new DownLoadGameLongClickListener(this)); // item 长按事件监听器
        return null;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    /**
     * Empty because refresh is disabled in onCreateViewLazy and the list is not paged.
     */
    @Override
    public void onListRefresh(@NonNull List dataList) {

    }

    @Override
    public void onListLoadMore(@NonNull List dataList) {

    }

    @Override
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(com.fenrelor.syb.R.drawable.ic_fail);
        // The bounds must be set by hand because setCompoundDrawables draws the drawable at the
        // bounds it already has; the intrinsic size is used here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("暂无下载");
        emptyView.setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.gray_bbbbbb));
        emptyView.setTextSize(15.0F);
        // 17 dp of space between icon and text, converted to pixels for this screen.
        emptyView.setCompoundDrawablePadding(UiUtils.dipToPx(getActivity(), 17.0F));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, true);
        setRefreshEnable(false);

        // initData runs on lazy creation, so the manager's map is read when the tab is first
        // built.
        initData();
    }

    @Override
    public boolean needLazyLoad() {
        // Returning true routes setup through onCreateViewLazy.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageStart(getContext(), myTag);
        // Registration needs getActivity as its source, so it is done only while the fragment is
        // attached.
        if (isAdded()){
            EventCenter.addHandlerWithSource(getActivity(),downloadEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(getContext(), myTag);

    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }
}
