/*
 * Hosts the score center screen: a centered title bar, a ScoreInfoFragment placed in
 * register_layout, and a ViewPager of task tabs linked to a SlidingTabLayout. initPager decides
 * whether the new-user tab exists from guest status and the per-user flag NewUserTaskFragment
 * stores once that task list comes back empty. startPageIndex is adjusted so the screen opens on
 * the daily tab either way.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.AccountApi;
import unnamed.PageTracker;
import unnamed.PagerInfoAdapter2;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;

public class ScoreCenterActivity extends TextTitleBarActivity {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public PagerInfo gameTaskPagerInfo;
    /**
     * Index of the first page shown. With the new-user tab the pages are new-user, daily, game, so
     * index 1 is daily; without it they are daily, game and initPager sets 0, again daily.
     */
    public int startPageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_center;
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("积分中心");
        config.setTitleGravity(Gravity.CENTER);
        // Pads the title bar down by the status-bar height, pairing with willHideStatusBar
        // returning true.
        config.setPadding(0, StatusBarUtil.getStatusBarHeight((Context) this), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(com.fenrelor.ttwj.R.id.view_pager);
        PagerInfoAdapter2 adapter = new PagerInfoAdapter2(getSupportFragmentManager());
        // Pages are added before the adapter is attached, and SlidingTabLayout.setViewPager needs
        // the pager to already have its adapter, so this order must be kept.
        initPager(adapter);
        viewPager.setAdapter(adapter);
        tabLayout = (SlidingTabLayout) findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        tabLayout.setIndicatorHeight(3f);
        tabLayout.setViewPager(viewPager);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.register_layout, ScoreInfoFragment.newInstance())
                .commitAllowingStateLoss();
        // Runs after the adapter is set, so the index refers to pages that already exist.
        viewPager.setCurrentItem(startPageIndex);
    }

    private void initPager(PagerInfoAdapter2 adapter) {
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        String cacheIndicator = "";
        if (authInfo != null) {
            // A user with no stored entry reads "0", meaning the new-user tasks are not yet done.
            cacheIndicator = ResourceUtil.getPreferences("CommonInfoPref").getString(authInfo.getUserID(), String.valueOf(0));
        }
        // The new-user tab is shown to guests and to users who have not finished those tasks yet
        if (ServiceLocator.get(AccountApi.class).isGuest()||Integer.valueOf(cacheIndicator) == 0) {
            PagerInfo pagerInfo3 = new PagerInfo();
            pagerInfo3.pagerFragment = new NewUserTaskFragment();
            pagerInfo3.pagerTitle = getString(R.string.user_task);
            adapter.addPager(pagerInfo3);
        }else{
            startPageIndex=0;
        }
        PagerInfo pagerInfo1 = new PagerInfo();
        pagerInfo1.pagerFragment = new DailyTaskFragment();
        pagerInfo1.pagerTitle = getString(R.string.daily_task);
        gameTaskPagerInfo = new PagerInfo();
        gameTaskPagerInfo.pagerFragment = new GameTaskFragment();
        gameTaskPagerInfo.pagerTitle = getString(R.string.game_task);
        adapter.addPager(pagerInfo1);
        adapter.addPager(gameTaskPagerInfo);
        // The offscreen limit equals the page count (3 or 2), so every tab fragment stays alive
        // once created instead of being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(adapter.getPagerCount());
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start and end are paired across onResume and onPause under the same page
        // name.
        PageTracker.onPageStart(this, "ScoreCenterActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "ScoreCenterActivity");
    }
}
