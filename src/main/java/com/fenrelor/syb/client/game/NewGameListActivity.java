/*
 * Hosts two list pages, newly released games and upcoming games, in a pager bound to the toolbar
 * tabs. handleIntent decides the page order and the starting page before onActivityCreate builds
 * the pager. Tab code 2 stands for the new-game page and code 1 for the upcoming page, as
 * initPager places them.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TabTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;

import cn.jzvd.JZVideoPlayerManager;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.PagerInfoAdapter2;
import unnamed.StringUtils2;

/**
 * 最新上线和即将上线
 */

public class NewGameListActivity extends TabTitleBarActivity {

    public ViewPager viewPager;
    /**
     * Tab codes in page order; by default code 2 comes first.
     */
    public int[] tabOrder = {2, 1};
    public int selectedTab;

    @Override
    public int getLayoutId() {
        return R.layout.view_pager;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String newGameListRange = intent.getStringExtra("new_game_list_range");
        if (StringUtils2.isBlank(newGameListRange)) {
            return;
        }
        // Only the first comma-separated entry is read. A value of "1" keeps code 2 first, and any
        // other value puts code 1 first.
        String[] chatRanges = newGameListRange.split(",");
        // selected_tab arrives as a tab code, and the loop turns it into a page index. Example:
        // range "3,1" with selected_tab 2 gives tabOrder {1, 2} and page 1. A code not found in
        // tabOrder is left as the raw value, and a blank range leaves selectedTab at 0.
        selectedTab = intent.getIntExtra("selected_tab", 0);

        if (chatRanges[0].equals("1")) {
            tabOrder = new int[]{2, 1};
        } else {
            tabOrder = new int[]{1, 2};
        }

        for (int i = 0; i < tabOrder.length; i++) {
            if (tabOrder[i] == selectedTab) {
                selectedTab = i;
                break;
            }
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.item_pager);
        PagerInfoAdapter2 adapter = new PagerInfoAdapter2(getSupportFragmentManager());
        initPager(adapter);

        viewPager.setAdapter(adapter);
        getToolbar().bindViewPager(viewPager);
        // Set after the adapter is attached, since the pager has no pages before that.
        viewPager.setCurrentItem(selectedTab);
    }

    private void initPager(PagerInfoAdapter2 adapter) {

        PagerInfo newGamePager = new PagerInfo();
        NewGameListFragment newGameListFragment = new NewGameListFragment();
        newGamePager.pagerFragment = newGameListFragment;
        newGamePager.pagerTitle = getString(R.string.new_game);

        PagerInfo upcomingGamePager = new PagerInfo();
        UpComingGameFragment upcomingGameFragment = new UpComingGameFragment();
        upcomingGamePager.pagerFragment = upcomingGameFragment;
        upcomingGamePager.pagerTitle = getString(R.string.upcoming_game);

        if (tabOrder[0] == 2) {
            adapter.addPager(newGamePager);
            adapter.addPager(upcomingGamePager);
        } else {
            adapter.addPager(upcomingGamePager);
            adapter.addPager(newGamePager);
        }
    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
        LogFacade.logEvent("NewGame_List_Page", "NewGame_List_Return_Click");
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "NewGameListActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this, "NewGameListActivity");
    }
}
