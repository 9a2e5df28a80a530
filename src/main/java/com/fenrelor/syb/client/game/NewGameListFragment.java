/*
 * Lists newly released games in one of two orders chosen by tabs, with three card types per game
 * picked by GameItemClassResolver. The first load runs with type 0 once the activity is created,
 * and NewGameListCallback receives each reply. A pull-to-refresh reloads with the selected tab's
 * position as the type. Video playback pauses and resumes with the fragment, and back presses go
 * to the current video player first. The two nested providers add click tracking and a launch-date
 * label to the inherited card binding.
 */
package com.fenrelor.syb.client.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BackPressable;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import cn.jzvd.JZVideoPlayerManager;
import unnamed.DownloadManager2;
import unnamed.GameCardAdapter2;
import unnamed.GameH5ViewHolderFactory;
import unnamed.GameItemClassResolver;
import unnamed.GameListAdapter2;
import unnamed.LogFacade;
import unnamed.NewGameListCallback;
import unnamed.NewestGameItemProvider;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.TabSelectListener;
import unnamed.TimeUtil;
import unnamed.VideoAutoPlayHelper;

/**
 * 最新上线
 */

public class NewGameListFragment extends SimpleMultiTypeListFragment implements BackPressable {
    /**
     * Tab positions double as the request type, 0 or 1.
     */
    public TabLayout orderTypeTab;
    public boolean wasVideoPlaying = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_game_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefresh();
        // The first request uses type 0, which matches tab 0, the tab TabLayout selects after
        // initView adds both tabs.
        loadData(0);
    }

    private void initView() {
        orderTypeTab = getRootView().findViewById(R.id.order_type);
        orderTypeTab.addTab(orderTypeTab.newTab());
        orderTypeTab.addTab(orderTypeTab.newTab());
        orderTypeTab.getTabAt(0).setText("最新上线");
        orderTypeTab.getTabAt(1).setText("最低折扣");
        orderTypeTab.addOnTabSelectedListener(new TabSelectListener(this));
    }

    @Override
    @NonNull
    public TTDataListView obtainTTDataList(View view) {
        return view.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Registration happens on getAdapter() as a side effect, and the method's return value is
        // null. All three providers get the same page-name string for tracking.
        getAdapter().register(GameInfo.class)
                .to(new DownloadGameItemProvider(getActivity(), "新游首发列表"),
                        new OnlineGameItemProvider(getActivity(), "新游首发列表"),
                        new NewestGameItemProvider(getActivity(), "新游首发列表"))
                .withClassLinker(new GameItemClassResolver(this));

        return null;
    }

    public final void loadData(int type) {
        ServiceLocator.get(DownloadManager2.class)
                .requestNewGameList(type, new NewGameListCallback(this, this));
    }

    private void loadMoreData() {

    }

    @Override
    public void onListLoadMore(List list) {
        loadMoreData();
    }

    @Override
    public void onListRefresh(List list) {
        // Refreshing keeps the current order because the selected tab position is passed as the
        // type.
        loadData(orderTypeTab.getSelectedTabPosition());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a video this fragment paused is resumed later. While the Wi-Fi tip dialog shows,
        // onResume keeps the flag set for a later resume.
        if (VideoAutoPlayHelper.isEnabled() && VideoAutoPlayHelper.isPlaying()) {
            wasVideoPlaying = true;
            VideoAutoPlayHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (VideoAutoPlayHelper.isEnabled() && wasVideoPlaying && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            wasVideoPlaying = false;
            VideoAutoPlayHelper.resume();
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returns true only when a player is current and it consumed the press; otherwise the host
        // handles back.
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            return JZVideoPlayer.backPress();
        }
        return false;
    }

    /**
     * Card provider that reports item taps and download taps to both trackers, with the tapped
     * position in the detailed log.
     */
    public static class DownloadGameItemProvider extends GameCardAdapter2 {

        public DownloadGameItemProvider(Context context, String pageName) {
            super(context, pageName);
        }

        @Override
        public void trackItemClick(int position, String pageName) {
            PageTracker.onEvent("new_game_item_click", pageName);
            LogFacade.logEventDetailed("NewGame_List_Page", "Game_Item_Click", String.valueOf(position));
        }

        @Override
        public void trackDownloadClick(int position, String pageName) {
            PageTracker.onEvent("new_game_item_download_click", pageName);
            LogFacade.logEventDetailed("NewGame_List_Page", "Download_Button_Click", String.valueOf(position));
        }

        @Override
        public void onBindViewHolder(@NonNull GameListAdapter2.ViewHolder holder, @NonNull GameInfo gameInfo) {
            super.onBindViewHolder(holder, gameInfo);
            TextView upcomingDate = ((TextView) holder.getView(R.id.upcoming_date));
            // A missing label view or a null upload time leaves the label as the superclass bound
            // it.
            if (null == upcomingDate || gameInfo.getUploadTime() == null) {
                return;
            }
            // The online time is scaled by 1000 for isToday, in long arithmetic because of the L
            // suffix, while formatOnlineTime gets the unscaled value. Example: 1,000 becomes
            // 1,000,000.
            long uploadedTime = gameInfo.getOnlineTime() * 1000L;
            if (TimeUtil.isToday(uploadedTime)) {
                upcomingDate.setText("今日上线");
                upcomingDate.setVisibility(View.VISIBLE);
            } else {
                upcomingDate.setText(TimeUtil.formatOnlineTime(gameInfo.getOnlineTime()) + "上线");
                upcomingDate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Provider for online-play cards. Item taps log the position, while play taps log only the
     * event.
     */
    public static class OnlineGameItemProvider extends GameH5ViewHolderFactory {

        public OnlineGameItemProvider(Activity activity, String pageName) {
            super(activity, pageName);
        }

        @Override
        public void reportItemClick(int position, String pageName) {
            LogFacade.logEventDetailed("NewGame_List_Page", "Game_Item_Click", String.valueOf(position));
        }

        @Override
        public void reportOnlinePlayClick(int position, String pageName) {
            LogFacade.logEvent("NewGame_List_Page", "Online_Play_Click");
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameInfo gameInfo) {
            super.onBindViewHolder(holder, gameInfo);
            TextView upcomingDate = (TextView) holder.getView(R.id.upcoming_date);
            if (null == upcomingDate || gameInfo.getUploadTime() == null) {
                return;
            }
            // Same label rule as the download card: the scaled value goes to the today check and
            // the raw value to the formatted date.
            long onelineTime = gameInfo.getOnlineTime() * 1000L;
            if (TimeUtil.isToday(onelineTime)) {
                upcomingDate.setText("今日上线");
                upcomingDate.setVisibility(View.VISIBLE);
            } else {
                upcomingDate.setText(TimeUtil.formatOnlineTime(gameInfo.getOnlineTime()) + "上线");
                upcomingDate.setVisibility(View.VISIBLE);
            }
        }
    }
}
