package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.AccountApi;
import unnamed.ChannelUtil;
import unnamed.DownloadManager2;
import unnamed.FocusPageListener;
import unnamed.FocusTabListener;
import unnamed.PageTracker;
import unnamed.PagerInfoAdapter2;
import unnamed.PushHandler;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;
import unnamed.UnreadCountCallback;

public class FocusMsgListActivity extends TextTitleBarActivity {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public PagerInfoAdapter2 pagerAdapter;
    public int selectedTab;


    /**
     * selectedTab must already be set, as it picks the initial page and which red points are
     * refreshed.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.list_viewpager);
        pagerAdapter = new PagerInfoAdapter2(getSupportFragmentManager());
        initPager(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (SlidingTabLayout) findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        tabLayout.setViewPager(viewPager);
        getToolbar().setTitleGravity(Gravity.CENTER);
        initRedPoint();
        viewPager.setCurrentItem(selectedTab);
        ((BaseFragment) pagerAdapter.getItem(selectedTab)).visibleToUpdate();
        // A limit of 10 covers all three pages, so switching tabs keeps each fragment's view
        // alive.
        viewPager.setOffscreenPageLimit(10);
        tabLayout.setOnTabSelectListener(new FocusTabListener(this));
        viewPager.addOnPageChangeListener(new FocusPageListener(this));
    }

    private void initPager(PagerInfoAdapter2 adapter) {
        PagerInfo inform = new PagerInfo();
        inform.pagerFragment = new InformMsgListFragment();
        inform.pagerTitle = getString(R.string.inform_message);

        PagerInfo activity = new PagerInfo();
        activity.pagerFragment = new ActivityMsgListFragment();
        activity.pagerTitle = getString(R.string.activity_message);

        PagerInfo booking = new PagerInfo();
        booking.pagerFragment = new BookingMsgListFragment();
        booking.pagerTitle = getString(R.string.booking_message);

        // This order fixes the tab indexes: 0 inform, 1 activity, 2 booking. initRedPoint and
        // showRedPoint rely on it.
        adapter.addPager(inform);
        adapter.addPager(activity);
        adapter.addPager(booking);
    }

    // 未读类型: 3 通知, 2 活动, 1 预约; 只刷新未选中标签的红点
    private void initRedPoint() {
        // A selectedTab outside 0 to 2 refreshes no red point.
        switch (selectedTab) {
            case 0:
                updateRedPoint(1);
                updateRedPoint(2);
                break;
            case 1:
                updateRedPoint(3);
                updateRedPoint(1);
                break;
            case 2:
                updateRedPoint(3);
                updateRedPoint(2);
                break;
        }
    }

    public final void showRedPoint(int type, boolean show) {
        // Maps unread type to tab index: 3 to tab 0, 2 to tab 1, 1 to tab 2. Other types are
        // ignored.
        switch (type) {
            case 3:
                if (show) {
                    tabLayout.showDot(0);
                } else {
                    tabLayout.hideMsg(0);
                }
                break;
            case 2:
                if (show) {
                    tabLayout.showDot(1);
                } else {
                    tabLayout.hideMsg(1);
                }
                break;
            case 1:
                if (show) {
                    tabLayout.showDot(2);
                } else {
                    tabLayout.hideMsg(2);
                }
                break;
        }
    }

    private void updateRedPoint(int type) {
        // Guests send no unread-count request, so their red points are never updated from here.
        if (!ServiceLocator.getService(AccountApi.class).isGuest())
            ServiceLocator.getService(DownloadManager2.class).requestUnReadMsgCount(type, new UnreadCountCallback(this, this, type));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "FocusMsgListActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this, "FocusMsgListActivity");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ChannelUtil.Channel.isPushEnabled())
            PushHandler.getInstance().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle(getText(R.string.message_center));
        config.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Falls back to tab 0 when the extra is absent.
        selectedTab = intent.getIntExtra("extra_select_tab", 0);
    }
}
