/*
 * Hosts a two-tab pager under a title bar, with game tasks and new-game welfare tabs, each a child
 * fragment built by its Companion factory. The tab to open first comes from the auto_select_tab
 * argument read in onCreate. It is applied in onViewCreated once the tabs are bound to the pager.
 * A small view cache keyed by id sits alongside and is cleared when the view is destroyed.
 */
package com.fenrelor.syb.client.act;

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

import java.util.HashMap;

import unnamed.NavBackClickListener;
import unnamed.PagerInfoAdapter2;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;

/**
 * 游戏活动
 */

public final class ActivitiesFragment extends BaseToolbarFragment<TitleBarConfig> {
    public static final Companion Companion = new Companion();
    /**
     * Zero-based tab index that follows the order pages are added in onViewCreated: 0 opens game
     * tasks and 1 opens new-game welfare.
     */
    public int autoSelectTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing key yields Bundle's default of 0, which is
        // the first tab.
        autoSelectTab = getArguments().getInt(AUTO_SELECT_TAB);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_tab_vp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), R.color.title_bar_white);

        SlidingTabLayout tabLayout = view.findViewById(com.fenrelor.ttwj.R.id.tab_layout);
        ViewPager viewPager = view.findViewById(com.fenrelor.ttwj.R.id.view_pager);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        PagerInfoAdapter2 pagerInfoAdapter = new PagerInfoAdapter2(getChildFragmentManager());
        pagerInfoAdapter.addPager(new PagerInfo(GameTaskListFragment.Companion.newInstance(), "游戏任务"));
        pagerInfoAdapter.addPager(new PagerInfo(ActListFragment.Companion.newInstance(), "新游福利"));
        viewPager.setAdapter(pagerInfoAdapter);
        // The tab layout takes its tabs from the pager, so the adapter must be set first, and
        // setCurrentTab then needs those tabs to exist.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(autoSelectTab);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        titleBar.setTitle("游戏活动");
        // Top padding of the status bar height keeps the title text below that area, since
        // willHideStatusBar returns true.
        titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0,
                0);
        titleBar.setNavClickListener(new NavBackClickListener(this));
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    private static final String AUTO_SELECT_TAB = "auto_select_tab";

    public static final class Companion {


    }

    /**
     * Returns the view with this id under the fragment's root, caching each lookup, and returns
     * null while there is no root view. A null lookup result is stored too, but because get then
     * returns null, that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    /**
     * Created lazily by _$_findCachedViewById; its keys are view ids.
     */
    public HashMap cachedViews;

    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops views from the destroyed hierarchy from being returned after a later
        // onCreateView.
        this._$_clearFindViewByIdCache();
    }

}
