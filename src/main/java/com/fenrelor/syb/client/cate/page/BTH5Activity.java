/*
 * Hosts a two-tab pager of game lists, one tab labelled "BT" and one "H5", both served by
 * BTH5CateMoreFragment. The tab index arrives in the intent through handleIntent, the pager and
 * toolbar tabs are built in onActivityCreate, and the pager then jumps to that index. Tapping the
 * navigation icon also logs a return event.
 */
package com.fenrelor.syb.client.cate.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TabTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.LogFacade;
import unnamed.PagerInfoAdapter;
import unnamed.TabToolbarTitle;

/**
 * BT H5Activity
 */
public class BTH5Activity extends TabTitleBarActivity {
    public ViewPager viewPager;
    public int selectedTab;

    @Override public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra gives 0, which opens the BT tab; onActivityCreate later uses this value
        // for setCurrentItem.
        selectedTab =
                intent.getIntExtra("extra_select_tab", 0);
    }

    @Override public void configTitleBar(TabToolbarTitle tabToolbarTitle) {

    }

    @Override public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        // The view_pager layout returned by getLayoutId must contain item_pager.
        viewPager = (ViewPager) findViewById(R.id.item_pager);
        // Both pages use the same fragment class and differ only in the "extra_str_label"
        // argument, which the fragment reads as its label; add order sets the tab index, so BT is
        // 0 and H5 is 1.
        PagerInfoAdapter pagerInfoAdapter = new PagerInfoAdapter(getSupportFragmentManager());
        Bundle btLabelBundle = new Bundle();
        btLabelBundle.putString("extra_str_label", "BT");
        pagerInfoAdapter.addPagerInfo(new PagerInfo(BTH5CateMoreFragment.class.getName(),
                "BT游戏", btLabelBundle));

        Bundle h5LabelBundle = new Bundle();
        h5LabelBundle.putString("extra_str_label", "H5");
        pagerInfoAdapter.addPagerInfo(new PagerInfo(BTH5CateMoreFragment.class.getName(),
                "H5游戏", h5LabelBundle));
        viewPager.setAdapter(pagerInfoAdapter);
        // The toolbar tabs follow the pager only after the adapter is set on the line above.
        getToolbar().bindViewPager(viewPager);
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pager;
    }

    @Override public void onNavIconClick() {
        super.onNavIconClick();
        LogFacade.logEvent("Bt_H5_GameList_Page", "Bt_H5_GameList_Return_Click");
    }
}
