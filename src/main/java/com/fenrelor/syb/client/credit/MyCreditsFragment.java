/*
 * Shows the credits screen as two tabs, credit history and exchange records, paged by a ViewPager
 * with a sliding tab strip. onCreate reads the starting tab index from the "autoselecttab"
 * argument, and onViewCreated builds the pager and selects that tab. The title bar gets its title,
 * a top padding equal to the status bar height, and a back listener.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.MyCreditsBackListener;
import unnamed.PagerInfoAdapter2;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;

/**
 * 我的积分
 *
 * FragmentName: MyCreditsFragment
 */
public class MyCreditsFragment extends BaseToolbarFragment<TitleBarConfig> {
    public int selectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing key yields 0, the first tab.
        selectedTab = getArguments().getInt("autoselecttab");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_tab_vp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), R.color.title_bar_white);

        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        ViewPager pager = (ViewPager) view.findViewById(com.fenrelor.ttwj.R.id.view_pager);

        PagerInfoAdapter2 adapter = new PagerInfoAdapter2(getChildFragmentManager());

        // The order of addPager calls sets the tab indexes that "autoselecttab" refers to: 0 is
        // history and 1 is exchange records.
        adapter.addPager(new PagerInfo(CreditsHistoryFragment.newInstance(), "收支明细"));
        adapter.addPager(new PagerInfo(ExchangeRecordFragment.newInstance(), "兑换记录"));

        pager.setAdapter(adapter);

        tabLayout.setViewPager(pager);//这里把ViewPager传进去
        // Must come after setViewPager so the tabs already exist to select.
        tabLayout.setCurrentTab(selectedTab);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("积分");
        // Top padding of the status bar height pushes the title content below the status bar area.
        titleBarConfig.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        titleBarConfig.setOnBackClickListener(new MyCreditsBackListener(this));
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity hostActivity) {
        return new TitleBarConfig(hostActivity);
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }
}
