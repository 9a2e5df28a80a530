/*
 * Hosts the trade home screen: a title-bar fragment whose ViewPager holds one trade page and whose
 * toolbar switches between two modes. configTitleBar and onPageSelected both go through
 * resetTitleBar, which records the mode in toolbarMode; onMenuItemClick later reads that field to
 * choose which web page to open. onResume, onPause and onHiddenChanged forward visibility to a
 * PageStatHelper that only exists once onViewCreated has run. A per-id view cache is filled lazily
 * and emptied in onDestroyView.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TabTitleBarFragment;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.util.NavigationUtil;
import unnamed.StatusBarUtil;
import unnamed.LogFacade;
import unnamed.ServiceLocator;
import unnamed.ServerUrls;
import com.fenrelor.syb.util.TradeHomeCompanion;
import unnamed.PageStatHelper;
import com.fenrelor.syb.app.toolbar.menu.MenuView.OnMenuItemClickListener;
import unnamed.MenuEntry;
import unnamed.TabToolbarTitle;
import com.fenrelor.syb.util.TradeFragmentAdapter;
import unnamed.SkinManager;
import com.fenrelor.syb.util.TradeHomeClickListener;

import java.util.HashMap;

public final class TradeHomeFragment extends TabTitleBarFragment implements ViewPager.OnPageChangeListener, OnMenuItemClickListener {

    public static final TradeHomeCompanion Companion = new TradeHomeCompanion((byte) 0);

    private PageStatHelper pageTracker;

    private ViewPager viewPager;

    /**
     * Toolbar mode: 0 shows the trade title bar, 1 the recycle one; read by configTitleBar,
     * onViewCreated and onMenuItemClick.
     */
    private int toolbarMode = 0;

    private HashMap<Integer, View> findViewCache;

    public void setFragmentIndex(int index) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void configTitleBar(TabToolbarTitle mToolbar) {

        if (mToolbar != null) {
            mToolbar.setBackground(StatusBarUtil.getTitleBarBackground(getContext()));

            mToolbar.setLeftIcon(R.drawable.icon_title_goback);
            mToolbar.setListener(this);
            // Selects the tab for the stored mode before resetTitleBar so the tab and the title
            // contents agree.
            mToolbar.titleView.setCurrentTab(toolbarMode);
            resetTitleBar(toolbarMode);
        }
    }

    /**
     * Any position other than 0 maps to mode 1, e.g. position 2 stores 1 and builds the recycle
     * toolbar.
     */
    private void resetTitleBar(int position) {
        if (position == 0) {
            this.toolbarMode = 0;
            initTradeToolbar(getToolbar());
        } else {
            this.toolbarMode = 1;
            initRecycleToolbar(getToolbar());
        }
    }


    /**
     * Installs the right button first; the icon is then replaced by the skin-specific one when a
     * skin is present.
     */
    private void initTradeToolbar(TabToolbarTitle toolbar) {
        toolbar.setRightClickListener(new TradeHomeClickListener(this));
        toolbar.setRightIcon(R.drawable.icon_title_kefu_black);
        toolbar.setTitle("交易须知");
        // With no current skin the black icon from the line above stays and the title color is
        // left unchanged. A light skin gives dark text and the black icon, any other skin light
        // text and the white icon.
        if (ServiceLocator.getManager(SkinManager.class).getCurrentSkin() != null) {
            toolbar.setTitleColor(ServiceLocator.getManager(SkinManager.class).getCurrentSkin().isLightSkin() ? getResources().getColor(R.color.text_dark_color_1) : getResources().getColor(R.color.text_light_color_1));
            toolbar.setRightIcon(ServiceLocator.getManager(SkinManager.class).getCurrentSkin().isLightSkin() ? R.drawable.icon_title_kefu_black:R.drawable.icon_title_kefu_white);
        }
    }

    public void onClickSearch() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Main_Search_Click");
    }

    private void initRecycleToolbar(TabToolbarTitle toolbar) {
        // Mode 1 has no right icon, so it must be cleared when switching away from mode 0.
        toolbar.clearRightIcon();
        toolbar.setTitle("回收须知");
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null inflater yields a null root view.
        View view = inflater != null ? inflater.inflate(R.layout.fragment_trade, container, false) : null;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageTracker = new PageStatHelper(TradeHomeFragment.this, "TradeFragment");
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.bg_color);

        // A null root leaves viewPager null; later uses are guarded except bindViewPager, which
        // receives it as is.
        viewPager = view != null ? (ViewPager) view.findViewById(R.id.new_trade_view_pager) : null;



        // Child fragment manager ties the pager pages to this fragment's lifecycle.
        TradeFragmentAdapter adapter = new TradeFragmentAdapter(getChildFragmentManager());

        Fragment tradeFragment = TradeFragment.newInstance();
        adapter.addPage(new PagerInfo(tradeFragment, "交易"));

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

        getToolbar().bindViewPager(viewPager);

        if (viewPager != null) {
            // Restores the stored mode without animation. The listener is added afterwards, so
            // this initial selection does not reach onPageSelected.
            viewPager.setCurrentItem(toolbarMode,false);
        }

        //这个监听放在最后一行
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageTracker stays null until onViewCreated has run.
        if (pageTracker != null) {
            pageTracker.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageTracker != null) {
            pageTracker.stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pageTracker != null) {
            // Tracking visibility is the inverse of the hidden flag.
            pageTracker.setVisible(!hidden);
        }
    }

    public void onTabReselect(int position) {

    }

    public void onTabSelect(int position) {

    }

    @Override
    public void onMenuItemClick(int id, MenuEntry currentItem, View targetView) {
        // Mode 0 logs the help click and opens the trade notice page; mode 1 opens the trade
        // agreement page; any other value does nothing.
        switch (toolbarMode) {
            case 0:
                onClickTradeNotice();
                NavigationUtil.getInstance().toWebView(getActivity(), ServerUrls.getTradeNoticeUrl());
                break;
            case 1:
                NavigationUtil.getInstance().toWebView(getContext(), ServerUrls.getTradeAgreementUrl());
                break;
        }
    }

    private void onClickTradeNotice() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Main_Help_Click");
    }

    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps toolbarMode and the title bar in step with the page the user swipes to.
        resetTitleBar(position);
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks up a view of the fragment's root by id, caching the result
    public View _$_findCachedViewById(int id) {
        // The cache map is created on the first lookup.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Without a root view nothing is cached, so a later call can still succeed.
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get returns null for it, so the id is looked up
            // again next time.
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views prevents returning views from the destroyed hierarchy after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }
}
