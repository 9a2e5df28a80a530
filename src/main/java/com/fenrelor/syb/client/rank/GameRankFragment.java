/*
 * Hosts three ranking lists in a ViewPager under a tab title bar: GameRankListFragment pages of
 * types 1, 2 and 3 titled 新游榜, 人气榜 and 折扣榜. The first tab shown comes from the "autoselecttab"
 * argument read in onCreate. Because the fragment reports that it hides the status bar, the title
 * bar is padded down by the status-bar height. Page start and end are reported to PageTracker
 * under a fixed name.
 */
package com.fenrelor.syb.client.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TabTitleBarFragment;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.PageTracker;
import unnamed.StatusBarUtil;
import unnamed.TabToolbarTitle;
import unnamed.PagerInfoAdapter2;
import unnamed.RankPageTransformer;
import unnamed.RankPageChangeListener;

public class GameRankFragment extends TabTitleBarFragment {

    /**
     * Index of the page selected first. A missing key reads as 0, the 新游榜 tab, but the fragment
     * must have arguments or onCreate throws.
     */
    public int autoSelectTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getActivity(), "GameRankFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), "GameRankFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), R.color.title_bar_white);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.item_pager);

        // The pages are added to the child fragment manager, so this fragment owns them. Page
        // index is the rank type minus one: index 0 is type 1.
        PagerInfoAdapter2 pagerInfoAdapter2 = new PagerInfoAdapter2(getChildFragmentManager());
        pagerInfoAdapter2.addPager(new PagerInfo(GameRankListFragment.newInstance(1), "新游榜"));
        pagerInfoAdapter2.addPager(new PagerInfo(GameRankListFragment.newInstance(2), "人气榜"));
        pagerInfoAdapter2.addPager(new PagerInfo(GameRankListFragment.newInstance(3), "折扣榜"));
        viewPager.setAdapter(pagerInfoAdapter2);
        viewPager.setPageTransformer(true, new RankPageTransformer(this));
        // The toolbar tabs follow this pager. setCurrentItem then opens autoSelectTab, and
        // ViewPager clamps an index above 2 to the last page.
        getToolbar().bindViewPager(viewPager);
        viewPager.setCurrentItem(autoSelectTab);
        viewPager.setOnPageChangeListener(new RankPageChangeListener(this));
    }

    @Override
    public void configTitleBar(TabToolbarTitle title) {
        // The top padding equals the status-bar height, keeping the tabs below the status bar.
        title.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
    }

    @Override
    public boolean hasTitleBarDivider() {
        return false;
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }


}
