/*
 * Builds the credit center screen from two parts: a header fragment in the register_layout
 * container, and a ViewPager of task fragments with a sliding tab strip bound to it.
 * onActivityCreate first adjusts for the top status bar and then runs initView. initView finds the
 * pager, lets initPager fill the adapter, attaches the adapter and the tabs, and then selects
 * currentTabIndex. initPager uses the guest flag and a per-user preference to decide whether a
 * new-user task tab comes first, and lowers currentTabIndex when that tab is left out.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.ResourceUtil;
import unnamed.TitleBarConfig;
import unnamed.LogFacade;
import unnamed.PagerInfoAdapter2;
import unnamed.AccountApi;
import unnamed.ServiceLocator;

/**
 * 积分中心
 */
public class CreditCenterActivity extends TextTitleBarActivity {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public PagerInfo gameTaskPagerInfo;
    /**
     * Initial pager page; 1 fits the three-tab layout, and initPager resets it to 0 when the
     * new-user tab is left out.
     */
    public int currentTabIndex = 1;

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("积分中心");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // step 1, 顶部状态栏适配
        compatTopStatusBar();

        // step 2, 对控件初始化
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_center;
    }

    @Override
    public boolean willHideStatusBar() {
        return false;
    }

    @Override
    public void onNavIconClick() {
        LogFacade.logEvent("Integration_Center_Page","Integration_Return_Click");
    }

    private void initView() {

        // step 1,初始化viewPager
        viewPager = (ViewPager) findViewById(com.fenrelor.ttwj.R.id.view_pager);

        // step 2,初始化Pager
        PagerInfoAdapter2 adapter2 = new PagerInfoAdapter2(getSupportFragmentManager());
        // Must run before setAdapter and setCurrentItem: it fills the adapter, sets the offscreen
        // limit on viewPager (so viewPager has to be found first) and may change currentTabIndex.
        initPager(adapter2);
        viewPager.setAdapter(adapter2);


        // step 3,初始化PagerTabStrip
        tabLayout = (SlidingTabLayout) findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        tabLayout.setIndicatorHeight(3);
        // Bound after setAdapter, so the strip can build one tab per page from the adapter.
        tabLayout.setViewPager(viewPager);

        //初始化积分头部信息
        Fragment fragment = ScoreInfoFragment.newInstance();
        // commitAllowingStateLoss does not throw if the activity state was already saved,
        // accepting that the header may be lost in that case.
        getSupportFragmentManager().beginTransaction().replace(R.id.register_layout, fragment).commitAllowingStateLoss();

        viewPager.setCurrentItem(currentTabIndex);
    }

    /**
     * Adds pages in display order: an optional new-user page, then the daily page, then the game
     * page.
     */
    private void initPager(PagerInfoAdapter2 adapter2) {
        //是否显示新手任务
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        String state = "0";
        if (authInfo != null) {
            // The flag is stored under the user ID in the CommonInfoPref preferences; a missing
            // entry yields "0", so the tab is shown.
            state = ResourceUtil.getPreferences("CommonInfoPref")
                    .getString(authInfo.getUserID(), String.valueOf(0));
        }
        // Guests always get the new-user tab, whatever the stored flag says.
        if (ServiceLocator.get(AccountApi.class).isGuest() || Integer.valueOf(state) == 0) {
            //0 显示,1不显示
            PagerInfo newzadUserTaskPagerInfo = new PagerInfo();
            newzadUserTaskPagerInfo.pagerFragment = new NewUserTaskFragment();
            newzadUserTaskPagerInfo.pagerTitle = getString(R.string.user_task);
            adapter2.addPager(newzadUserTaskPagerInfo);
        } else {
            // Without the first page the daily tab moves from position 1 to 0, e.g. index 0 in
            // [daily, game] opens daily just as index 1 does in [new user, daily, game].
            currentTabIndex = 0;
        }

        PagerInfo dailyTaskPagerInfo = new PagerInfo();
        dailyTaskPagerInfo.pagerFragment = new DailyTaskFragment();
        dailyTaskPagerInfo.pagerTitle = getString(R.string.daily_task);
        gameTaskPagerInfo = new PagerInfo();
        gameTaskPagerInfo.pagerFragment = new GameTaskFragment();
        gameTaskPagerInfo.pagerTitle = getString(R.string.game_task);
        adapter2.addPager(dailyTaskPagerInfo);
        adapter2.addPager(gameTaskPagerInfo);
        // The limit equals the page count (2 or 3), so every task fragment stays alive when the
        // user swipes away from it.
        viewPager.setOffscreenPageLimit(adapter2.getPagerCount());
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
