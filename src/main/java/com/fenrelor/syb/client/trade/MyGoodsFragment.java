/*
 * Hosts a tabbed pager of goods pages, built in onViewCreated from the arguments read in onCreate.
 * When a user id or the "others" flag is given, only one sold-items page is added and the tab
 * strip is hidden. Otherwise it adds bought, sold and props pages in that order, and autoSelectTab
 * picks among them. Views are found through an id-to-view cache that is emptied in onDestroyView.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarWithTStyleFragment;
import com.fenrelor.syb.client.trade.props.MyPropsFragment;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StatusBarUtil;
import unnamed.BasePagerAdapter;
import unnamed.TitleBarConfig;
import unnamed.MenuEntry;
import unnamed.MyGoodsPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MyGoodsFragment extends TextTitleBarWithTStyleFragment {

    /**
     * Pager index to open, and in the single-page case also the source of the sold list's initial
     * status.
     */
    public int autoSelectTab;
    /**
     * 0 means the viewer's own goods, which also sets the title in configTitleBar.
     */
    public int extraUserId;
    public boolean others;
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set. Missing keys read as 0 or false, giving the three-page layout
        // with the first tab selected.
        Bundle arguments = getArguments();
        autoSelectTab = arguments.getInt("auto_select_tab");
        extraUserId = arguments.getInt("extra_user_id");
        others = arguments.getBoolean("extra_others");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.view_tab_vp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), R.color.title_bar_white);
        BasePagerAdapter adapter = new MyGoodsPagerAdapter(this, getChildFragmentManager());
        ArrayList<PagerInfo> pagerInfoList = new ArrayList<>();
        // Maps the tab to a status for the sold list: 1 gives 2 and 2 gives 5, while any other
        // value keeps 0. MySoldInventoryListFragment preselects its "record" button for 2 and
        // "sold" for 5.
        if (extraUserId != 0 || others) {
            int currentPageType = 0;
            switch (autoSelectTab) {
                case 1:
                    currentPageType = 2;
                    break;
                case 2:
                    currentPageType = 5;
                    break;
            }
            pagerInfoList.add(new PagerInfo(
                    MySoldInventoryListFragment.newInstance(0, extraUserId, currentPageType),
                    "卖出"));
            SlidingTabLayout tabLayout = (SlidingTabLayout) _$_findCachedViewById(R.id.tab_layout);
            Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tab_layout");
            // Only one page exists here, so the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        } else {
            // This order fixes the tab indices: 0 bought, 1 sold, 2 props, and autoSelectTab
            // indexes this list.
            pagerInfoList.add(new PagerInfo(new MyBoughtInventoriesFragment(), "买入"));
            pagerInfoList.add(new PagerInfo(
                    MySoldInventoryListFragment.newInstance(0, extraUserId, 0),
                    "卖出"));
            pagerInfoList.add(new PagerInfo(new MyPropsFragment(), "我的道具"));
        }
        adapter.setPagerInfoList(pagerInfoList);
        ViewPager view_pager = (ViewPagerFixed) _$_findCachedViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(view_pager, "view_pager");
        view_pager.setAdapter(adapter);
        SlidingTabLayout tab_layout = (SlidingTabLayout) _$_findCachedViewById(R.id.tab_layout);
        // setViewPager reads the pager's adapter, so this must come after setAdapter.
        tab_layout.setViewPager((ViewPagerFixed) _$_findCachedViewById(R.id.view_pager));
        ViewPager view_pager2 = (ViewPagerFixed) _$_findCachedViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(view_pager2, "view_pager");
        // A limit equal to the page count keeps every page alive while switching tabs.
        view_pager2.setOffscreenPageLimit(pagerInfoList.size());
        ViewPager view_pager3 = (ViewPagerFixed) _$_findCachedViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(view_pager3, "view_pager");
        // In the single-page case a value of 1 or 2 is out of range, and ViewPager clamps it to 0.
        view_pager3.setCurrentItem(autoSelectTab);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        Intrinsics.checkParameterIsNotNull(titleBar, "titleBar");
        // The title depends only on extraUserId, so the others flag alone still shows the
        // own-goods title.
        if (extraUserId == 0) {
            titleBar.setTitle("我的商品");
        } else {
            titleBar.setTitle("TA卖出的");
        }
        titleBar.setMenuText("遇到问题?");
    }

    @Override
    public void onMenuItemClick(int position, MenuEntry menuEntry, View view) {
        // The only menu entry is the text set in configTitleBar, so every menu click takes this
        // navigation.
        NavigationUtil.getInstance().toUdesk(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped and later lookups
        // query the new view.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for an id. On a miss it searches getView() and caches the result.
     * Before the view exists it returns null without caching, and a cached null is searched for
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
