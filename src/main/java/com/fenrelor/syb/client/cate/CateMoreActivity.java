/*
 * Shows one category's games as swipeable tabs, built from the labels passed in the launch intent.
 * handleIntent reads the title, the label array and the label to open on, and finishes the
 * activity when the array is empty. onActivityCreate finds the tab strip and pager and calls
 * initPagerData. initPagerData builds one CateMoreLabelFragment page per tab, passing each page
 * its sort id and label id as arguments. onResume and onPause report page start and end to
 * PageTracker under logTag.
 */
package com.fenrelor.syb.client.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.ttwj.R;

import java.util.Arrays;
import java.util.List;

import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.PagerInfoAdapter;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

public class CateMoreActivity extends TextTitleBarActivity {

    public String title;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public List<CateLabelInfo> labelInfoList = null;
    public int selectedLabelId = 0;

    public PagerInfoAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.activity_cate_more;
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle(title);
        config.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("extra_title");

        // The extra arrives as a Parcelable array, so the raw cast is needed to treat it as a list
        // of CateLabelInfo; Arrays.asList wraps the array in a fixed-size list.
        labelInfoList = (List) Arrays.asList(intent.getParcelableArrayExtra("extra_label_id_list"));
        // When the extra is absent the id is 0, which the label loop below matches only if some
        // label also has id 0.
        selectedLabelId = intent.getIntExtra("extra_label_id", 0);
        // With no labels there is nothing to build a pager from, so the user gets a toast and the
        // activity closes.
        if (labelInfoList.isEmpty()) {
            UiUtils.showToast(this, "分类标签为空");
            finish();
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        pagerAdapter = new PagerInfoAdapter(getSupportFragmentManager());
        initPagerData(pagerAdapter);
    }

    private void initPagerData(PagerInfoAdapter pagerAdapter) {
        // Only the first label's sort id decides whether a leading "all" tab exists. That tab asks
        // for the whole sort (label id 0). Example: sort id 5 and labels with ids 3 and 7, with 7
        // selected, give the tabs all, 3 and 7, and selectedIndex 2.
        int sortId = labelInfoList.get(0).getGamesortId();
        // If no label matches selectedLabelId, the pager opens on the first tab, which is the
        // "all" tab when it exists.
        int selectedIndex = 0;
        if (sortId != 0) {
            selectedIndex = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("extra_sort_id", sortId);
            bundle.putInt("extra_label_id", 0);
            pagerAdapter.addPagerInfo(new PagerInfo(CateMoreLabelFragment.class.getName(), "全部", bundle));
        } else {
            // Tabs are spaced equally only when there is no leading tab.
            tabLayout.setTabSpaceEqual(true);
        }

        for (int i = 0; i < labelInfoList.size(); i++) {
            CateLabelInfo labelInfo = labelInfoList.get(i);
            Bundle bundle = new Bundle();
            // Label tabs pass sort id 0, so their pages filter by label alone.
            bundle.putInt("extra_sort_id", 0);
            bundle.putInt("extra_label_id", labelInfo.getGamelabelId());
            pagerAdapter.addPagerInfo(new PagerInfo(CateMoreLabelFragment.class.getName(), labelInfo.getGamelabelName(), bundle));
            // Tab index is i, plus one when the leading tab is present. If several labels share
            // the id, the last one wins.
            if (labelInfo.getGamelabelId() == selectedLabelId) {
                selectedIndex = sortId != 0 ? i + 1 : i;
            }
        }

        // The adapter must be set before the tab strip is bound, because the strip reads its tabs
        // from the pager. The current item is chosen last, once both are bound.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this, logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, logTag);
    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
        // The return click is logged after the base class has handled the navigation icon.
        LogFacade.logEvent("Classify_List_Page", "Classify_List_Return_Click");
    }

}
