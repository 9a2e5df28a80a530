/*
 * Shows upcoming games ranked by one of two orderings, with video playback inside the list.
 * onCreateView inflates the layout, and initView builds the two ordering tabs and a ListPresenter
 * over the list view that draws upComingItems, with BookingGameInfo entries bound to
 * BookingGameAdapter. initEvent registers two EventCenter handlers with this fragment as their
 * source. onActivityCreated initializes the presenter and requests data with order 0 through
 * DownloadManager2 and an UpComingGameCallback. onPause and onResume use playingBeforePause so
 * that a video playing at pause time is resumed.
 */
package com.fenrelor.syb.client.game;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankGameList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterItemListener;
import unnamed.BackPressable;
import unnamed.BaseDataListView;
import unnamed.BookingGameAdapter;
import unnamed.BookingItemListener;
import cn.jzvd.JZVideoPlayerManager;
import unnamed.DownloadManager2;
import unnamed.ListPresenter;
import unnamed.LoginStateRefresher;
import unnamed.ServiceLocator;
import unnamed.TabSelectedListener;
import unnamed.UpComingFollowListener;
import unnamed.UpComingGameCallback;
import unnamed.UpComingGameItem;
import unnamed.VideoAutoPlayHelper;

public class UpComingGameFragment extends BaseFragment implements BackPressable {

    /**
     * Created in initView, so it is null until onCreateView has run; onActivityCreated relies on
     * that order.
     */
    public ListPresenter adapter;

    /**
     * 排行榜排列方式（一周最热/预约最多，默认一周最热）
     */
    public TabLayout orderTypeTabs;

    public BaseDataListView listView;

    /**
     * 界面显示的Upcoming游戏
     */
    public List<UpComingGameItem> upComingItems = new ArrayList<>();

    public List<BookingGameInfo> bookingGames = new ArrayList<>();

    /**
     * Set only when onPause actually paused a playing video, and cleared when onResume resumes it.
     */
    public boolean playingBeforePause = false;

    /**
     * 排行榜数据
     */
    public UpComingRankGameList rankGameList;

    private void initView(View v) {
        listView = (TTDataListView) v.findViewById(R.id.recycler_view);

        orderTypeTabs = (TabLayout) v.findViewById(com.fenrelor.syb.R.id.order_type);
        // Both tabs are added before their text is set, because the text is set by index 0 and 1.
        orderTypeTabs.addTab(orderTypeTabs.newTab());
        orderTypeTabs.addTab(orderTypeTabs.newTab());
        orderTypeTabs.getTabAt(0).setText("一周最热");
        orderTypeTabs.getTabAt(1).setText("预约最多");
        orderTypeTabs.addOnTabSelectedListener(new TabSelectedListener(this));

        adapter = new ListPresenter(listView);

        // The booking adapter is given the inner RecyclerView of the same list view the presenter
        // wraps.
        BookingGameAdapter bookingGameAdapter = new BookingGameAdapter(getActivity(), listView.getRecyclerView());

        bookingGameAdapter.setListener(new BookingItemListener(this));

        // The presenter is given the upComingItems field, and item clicks go to an
        // AdapterItemListener bound to this fragment.
        adapter.setItems(upComingItems);
        adapter.setItemListener(new AdapterItemListener(this));
        adapter.registerBinder(BookingGameInfo.class, bookingGameAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.fenrelor.syb.R.layout.fragment_new_game_list, container, false);

        initView(v);
        initEvent();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must follow initView, which creates the presenter; then the first request is sent with
        // order 0.
        adapter.init();
        requestHomeInfo(0);
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(this, new UpComingFollowListener(this));
        EventCenter.addHandlerWithSource(this, new LoginStateRefresher(this));
    }

    public static UpComingGameFragment newInstance() {
        UpComingGameFragment myFragment = new UpComingGameFragment();
        return myFragment;
    }

    /**
     * A null item is ignored; getGameInfo() must not be null. Both branches open the game detail,
     * and the boolean is true only when the user has no booking.
     */
    public final void followGame(BookingGameInfo item) {
        if (item == null) {
            return;
        }
        int gameId = item.getGameInfo().getGameId();
        if (!item.getUserBookingStatus()) { // 未预约
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, true);

        } else { // 已预约
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, false);
        }
    }

    /**
     * orderInfo is passed through unchanged; the response goes to an UpComingGameCallback built on
     * this fragment.
     */
    public final void requestHomeInfo(int orderInfo) {
        ServiceLocator.getService(DownloadManager2.class)
                .requestUpComingHomeInfo(orderInfo, new UpComingGameCallback(this, this));
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // The back press is consumed, as JZVideoPlayer.backPress() reports, only when a player is
        // current; false leaves it to the activity.
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            return JZVideoPlayer.backPress(); // 消费
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if auto-play is supported, a video was playing at pause and the WiFi tip
        // flag is false; if the flag is true, playingBeforePause stays set and a later onResume
        // can try again.
        if(VideoAutoPlayHelper.isSupported()
                && playingBeforePause
                && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            playingBeforePause = false;
            VideoAutoPlayHelper.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is recorded only when a video was playing, so onResume never starts a video
        // that was already stopped.
        if(VideoAutoPlayHelper.isSupported()
                && VideoAutoPlayHelper.isVideoPlaying()) {
            playingBeforePause = true;
            VideoAutoPlayHelper.pause();
        }
    }
}
