/*
 * Hosts the My Games screen: a ViewPager with download, installed and booked tabs, linked to a
 * SlidingTabLayout. initView builds the pages in a fixed order and attaches the adapter, then the
 * tab strip. It picks the starting page: the installed tab by default, or the download tab when
 * DownloadManager2 has any entry in progress, interrupted or downloaded. PageTracker is started
 * and ended around resume and pause under a fixed name.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.PagerInfo;

import java.util.Map;

import unnamed.DownloadManager2;
import unnamed.PageTracker;
import unnamed.PagerInfoAdapter2;
import unnamed.ServiceLocator;
import unnamed.TabPageChangeListener;
import unnamed.TitleBarConfig;

/**
 * description：我的游戏
 */

public class MyGameListActivity extends TextTitleBarActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Index 1 is the installed tab, because it is the second page added in initPager.
     */
    public int initialPage = 1;

    /**
     * The order of addPager sets the tab indexes: 0 download, 1 installed, 2 booked; initialPage
     * depends on this order.
     */
    private void initPager(PagerInfoAdapter2 adapter) {
        PagerInfo downloadPagerInfo = new PagerInfo();
        downloadPagerInfo.pagerFragment = new DownLoadGameFragment();
        downloadPagerInfo.pagerTitle = getString(R.string.my_download_game);

        PagerInfo installPagerInfo = new PagerInfo();
        installPagerInfo.pagerFragment = new InstalledGameFragment();
        installPagerInfo.pagerTitle = getString(R.string.my_installed_game);

        PagerInfo bookedPagerInfo = new PagerInfo();
        bookedPagerInfo.pagerFragment = new UserBookedGameFragment();
        bookedPagerInfo.pagerTitle = getString(R.string.my_booked_game);

        adapter.addPager(downloadPagerInfo);
        adapter.addPager(installPagerInfo);
        adapter.addPager(bookedPagerInfo);

        // With three pages the limit is 3, which keeps every page within the offscreen range of
        // any other, so the tab fragments are not torn down when switching.
        viewPager.setOffscreenPageLimit(adapter.getPagerCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygame_layout;
    }

    @Override
    public boolean willHideStatusBar() {
        return false;
    }

    @Override
    public void configTitleBar(TitleBarConfig toolbarConfig) {
        toolbarConfig.setTitle("我的游戏");
        toolbarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(com.fenrelor.ttwj.R.id.view_pager);
        PagerInfoAdapter2 adapter = new PagerInfoAdapter2(getSupportFragmentManager());

        // Pages are added before the adapter is attached to the pager.
        initPager(adapter);
        viewPager.setAdapter(adapter);
        tabLayout = (SlidingTabLayout) findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        tabLayout.setIndicatorHeight(3.0F);
        // Called after setAdapter, since the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

        // 有下载中的游戏时默认显示下载页
        Map<Integer, GameDownloadInfo> map = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();
        if (map != null && !map.isEmpty()) {
            for (GameDownloadInfo gameDownloadInfo : map.values()) {
                // These three states match the downloading list. Any one of them switches the start
                // page to 0.
                if (gameDownloadInfo != null && (gameDownloadInfo.state == GameDownloadInfo.STATE_IN_PROGRESS
                        || gameDownloadInfo.state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT
                        || gameDownloadInfo.state == GameDownloadInfo.STATE_DOWNLOADED)) {
                    initialPage = 0;
                    break;
                }
            }
        }
        // Set after the tabs are bound, so the tab strip follows the chosen page.
        viewPager.setCurrentItem(initialPage);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageStart(this, "MyGameListActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(this, "MyGameListActivity");
    }
}
