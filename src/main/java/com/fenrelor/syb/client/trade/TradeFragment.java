/*
 * Shows the trading home list: a toolbar, then one list whose rows are drawn by four adapters
 * keyed by model class, filled from a home-data request and extended by paged inventory requests.
 * onActivityCreated starts the first load, and results come back through onRequestSuccessOnUI
 * keyed by request id, 1001 rebuilding the whole list and 1002 appending a page. pageIndex and
 * sortWay are shared by refresh, load-more and sort change. refreshRequest relies on
 * tradeGameProvider, which is only assigned inside getClassProvider, so the adapters must be built
 * before the first refresh.
 */
package com.fenrelor.syb.client.trade;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.model.TradeProductInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.TradeHeaderInfo;
import unnamed.SearchTradeAdapter;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.PageTracker;
import unnamed.StatusBarUtil;
import unnamed.PageStatHelper;
import unnamed.FailureResponse;
import unnamed.TradeMyPlayAdapter;
import unnamed.ToggleStateHolder;
import unnamed.GrayPlaceholderStyle;
import unnamed.TradeBannerAdapter;
import unnamed.CollectionUtil;
import unnamed.TradeFabClickListener;
import unnamed.TradeScrollListener;
import unnamed.MyTradeClickListener;
import unnamed.TradeNoticeClickListener;
import unnamed.TradeEventHandler;
import unnamed.LogFacade;
import unnamed.TradeTabSwitchTask;
import unnamed.MenuEntry;
import unnamed.SortMenu;
import unnamed.TradeTab;
import unnamed.SkinManager;
import unnamed.ServerUrls;
import unnamed.PropsService;
import unnamed.TradeGameAdapter;
import unnamed.ScrollToTopable;
import unnamed.ServiceLocator;

public class TradeFragment extends SimpleMultiTypeListFragment<GrayPlaceholderStyle>
        implements SortMenu.OnSortChangedListener, ScrollToTopable {

    public TradeInfo tradeInfo;
    /**
     * Page number sent with the next inventory request; set to 1 by refresh and home results, to 0
     * by a sort change, and raised by one after each non-empty page.
     */
    public int pageIndex = 1;
    /**
     * Sort key sent with every request and pushed into the sort popup on refresh; onStatSortWay
     * recognises "priceDesc", "priceAsc" and this default.
     */
    public String sortWay = "auditTimeDesc";
    public TradeGameAdapter tradeGameProvider;
    public PageStatHelper pageExposureTracker;
    public View fabView;
    /**
     * Only read here: while false, every updateData call schedules the tab-switch task.
     */
    public boolean guideShown = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent must create the list view first, because getDataListView() is used below.
        super.onViewCreated(view, savedInstanceState);
        initTitleView(view);
        fabView = view.findViewById(R.id.fab);
        fabView.setOnClickListener(new TradeFabClickListener(this));
        // A skinned theme gets a taller bottom padding, 74dp instead of 60dp, replacing the 60dp
        // that obtainTTDataList set earlier.
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            getDataListView().setListPadding(0, 0, 0, UiUtils.dp2px(getContext(), 74));
        } else {
            getDataListView().setListPadding(0, 0, 0, UiUtils.dp2px(getContext(), 60));
        }
        getDataListView().getRecyclerView().addOnScrollListener(new TradeScrollListener(this));
    }

    private void initTitleView(View view) {

        View toolBarView = view.findViewById(R.id.toolbar);
        ViewGroup.LayoutParams layoutParams = toolBarView.getLayoutParams();
        // The toolbar grows by the status bar height on top of its 48dp, and the matching top
        // padding keeps the title and buttons below the status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight((Context) getActivity()) + UiUtils.dp2px(getContext(), 48);
        toolBarView.setLayoutParams(layoutParams);
        toolBarView.setPadding(0, StatusBarUtil.getStatusBarHeight((Context) getActivity()), 0, 0);
        toolBarView.setBackgroundResource(R.drawable.toolbar_bg);

        TextView titleTextView = (TextView) toolBarView.findViewById(R.id.tool_bar_title);
        TextView menuTextView = (TextView) toolBarView.findViewById(R.id.tool_bar_left_text);
        TextView rightTextView = (TextView) toolBarView.findViewById(R.id.tool_bar_right_text);
        titleTextView.setText("交易");
        menuTextView.setText("我的商品");
        rightTextView.setText("交易须知");
        menuTextView.setOnClickListener(new MyTradeClickListener(this));
        rightTextView.setOnClickListener(new TradeNoticeClickListener(this));

        // With a skin, all three toolbar texts become black on a light skin and white otherwise,
        // so they contrast with the skin background.
        if (ServiceLocator.get(SkinManager.class).getCurrentSkin() != null) {
            //头部背景使用皮肤的
            toolBarView.setBackgroundResource(R.drawable.trade_skin_toolbar_bg);
            //设置字体颜色
            rightTextView.setTextColor(ServiceLocator.get(SkinManager.class).getCurrentSkin().isLightSkin()
                    ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            menuTextView.setTextColor(ServiceLocator.get(SkinManager.class).getCurrentSkin().isLightSkin()
                    ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            titleTextView.setTextColor(ServiceLocator.get(SkinManager.class).getCurrentSkin().isLightSkin()
                    ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            //头部背景使用默认的
            toolBarView.setBackgroundResource(R.drawable.toolbar_bg);
        }
    }

    public static TradeFragment newInstance() {
        return new TradeFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here so the tracker exists before onResume, onPause and onHiddenChanged call into
        // it.
        pageExposureTracker = new PageStatHelper(this, myTag);
        EventCenter.addHandlerWithSource(this, new TradeEventHandler(this));
        // Load-more is switched on and the refresh indicator shown before the first request is
        // sent, so that request is the first refresh.
        openLoadMore();
        startRefresh();
        refreshRequest();
    }

    private void checkGuide() {
        if (!guideShown) {
            // The 500ms delay posts the tab-switch task to the main thread after the list has been
            // set, not during updateData.
            UiUtils.postDelayedToMainThread(new TradeTabSwitchTask(this), 500L);
        }
    }

    public final void refreshRequest() {
        // Restarts paging and syncs the sort popup with the current sortWay before asking for
        // fresh home data.
        pageIndex = 1;
        tradeGameProvider.getSortPopup().setSortKey(sortWay);
        requestHomeData(sortWay);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // A LinkedHashMap keeps the insertion order header, banner, my-plays, games for the
        // adapter types.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providers = new LinkedHashMap<>();
        providers.put(TradeHeaderInfo.class, new SearchTradeAdapter(getActivity()));
        providers.put(TradeProductInfo.class, new TradeBannerAdapter(getActivity()));
        providers.put(TradeInfo.class, new TradeMyPlayAdapter(getActivity()));
        // Kept in a field because refreshRequest later needs its sort popup.
        tradeGameProvider = new TradeGameAdapter(getActivity(), TradeTab.Trade_home_tab, true, this,
                false, ResourceUtil.getColor(R.color.app_sub_style_color));

        providers.put(TradeGameInfo.class, tradeGameProvider);
        return providers;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        TTDataListView dataListView = (TTDataListView) view.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        // With clipToPadding off, rows scroll through the 60dp bottom padding instead of being cut
        // off at its edge.
        dataListView.getRecyclerView().setClipToPadding(false);
        dataListView.getRecyclerView()
                .setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 60));
        return dataListView;
    }

    private void onStatSortWay(String sortWay) {
        // Logs one analytics event per known sort key; an unknown key logs nothing.
        switch (sortWay) {
            case "priceDesc":
                onStatSortWayPriceDesc();
                break;
            case "priceAsc":
                onStatSortWayPriceAsc();
                break;
            case "auditTimeDesc":
                onStatSortWayTimeDesc();
            default:
                break;
        }
    }

    private void onStatSortWayTimeDesc() {
        LogFacade.logEvent("Trade_Main_Page",
                "Trade_Lilaccount_List_Newest_Order_Click");
    }

    private void onStatSortWayPriceAsc() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Lilaccount_List_Cost_Ascending_Click");
    }

    private void onStatSortWayPriceDesc() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Lilaccount_List_Cost_Decending_Click");
    }

    public final void onClickTradeNotice() {

        LogFacade.logEvent("Trade_Main_Page", "Trade_Main_Help_Click");
    }

    public void onClickFab() {
        LogFacade.logEvent("Trade_Main_Page", "Trade_Release_Click");
    }

    @Override
    public void onListRefresh(List dataList) {
        refreshRequest();
    }

    @Override
    public void onListLoadMore(List dataList) {
        requestHomeMoreData(sortWay);
    }

    /**
     * Appends a page when more is true, otherwise rebuilds the list; in both cases the list ends
     * with inventory items, and checkGuide runs afterwards.
     */
    private void updateData(TradeInfo tradeInfo, boolean more) {
        if (more) {
            getDataList().addAll(tradeInfo.getInventories());
            // After appending, the first TradeGameInfo found in the whole list is flagged, which
            // is the earlier first item if one was already there.
            for (Object dto : getDataList()) {
                if (dto instanceof TradeGameInfo) {
                    ((TradeGameInfo) dto).setFirst(true);
                    break;
                }
            }
            onDataChanged();

        } else {
            this.tradeInfo = tradeInfo;
            List<Object> dataList = new ArrayList<>();
            // Rebuilt order: search header, then a banner row only when both trade list and banner
            // are non-null, then the TradeInfo itself as the my-plays row when it has plays, then
            // the inventories.
            dataList.add(new TradeHeaderInfo());
            if (tradeInfo.getTradeList() != null && tradeInfo.getTradeBanner() != null) {
                dataList.add(new TradeProductInfo(tradeInfo.getTradeList(), tradeInfo.getTradeBanner()));
            }
            if (tradeInfo.getmMyPlays().size() > 0) {
                dataList.add(tradeInfo);
            }
            // Flags the first inventory item as first so its adapter can draw it differently.
            if (this.tradeInfo != null && !CollectionUtil.isEmpty(this.tradeInfo.getInventories())
                    && this.tradeInfo.getInventories().get(0) != null) {
                tradeInfo.getInventories().get(0).setFirst(true);
            }
            dataList.addAll(tradeInfo.getInventories());
            setDataListAndRefresh(dataList);

        }

        checkGuide();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder successData, int requestId) {
        super.onRequestSuccessOnUI(successData, requestId);
        switch (requestId) {
            case 1001:
                // A fresh home result resets paging, so the next load-more asks for page 1; a null
                // result leaves the list unchanged.
                pageIndex = 1;
                TradeInfo tradeInfo = (TradeInfo) successData.getData();
                if (tradeInfo == null) {
                    return;
                }
                updateData(tradeInfo, false);
                break;
            case 1002:
                // Pull-to-refresh was turned off in requestHomeMoreData and is turned back on
                // however the page ends.
                setRefreshEnable(true);
                TradeInfo tradeInfo1 = (TradeInfo) successData.getData();
                // An empty or null page ends load-more without raising pageIndex; a filled page is
                // appended and pageIndex moves on, so after a sort change page 0 is followed by
                // page 1.
                if (tradeInfo1 != null && !CollectionUtil.isEmpty(tradeInfo1.getInventories())) {
                    updateData(tradeInfo1, true);
                    getAdapter().loadMoreComplete();
                    pageIndex++;
                } else {
                    getAdapter().loadMoreEnd(false);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failResponse, int requestId) {
        super.onRequestFailureOnUI(failResponse, requestId);
        switch (requestId) {
            case 1002:
                // A failed page re-enables refresh and marks load-more as failed; pageIndex stays
                // put, so retrying asks for the same page.
                setRefreshEnable(true);
                getAdapter().loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSortChanged(String sortWay) {
        UiUtils.hideSoftInput(getActivity());
        // Finds the first inventory row so everything from it on can be dropped before the
        // re-sorted pages arrive.
        int dividerPosition = -1;
        for (int i = 0; i < getDataList().size(); i++) {
            if (getDataList().get(i) instanceof TradeGameInfo) {
                dividerPosition = i;
                break;
            }
        }
        // Example: [header, banner, my-plays, game, game] gives dividerPosition 3 and keeps the
        // first three rows; with no game rows the list is left as it is.
        if (dividerPosition != -1) {
            setDataList(getDataList().subList(0, dividerPosition));
        }
        getDataList();
        // Page 0 is asked for with the new sort, and the reply arrives as request 1002 and is
        // appended under the kept rows.
        pageIndex = 0;
        this.sortWay = sortWay;
        onStatSortWay(sortWay);
        requestHomeMoreData(sortWay);
    }

    @Override
    public void onMenuItemClick(int menuId, MenuEntry menu, View view) {
        // The menu item opens the trade notice web page.
        NavigationUtil.getInstance().toWebView(getActivity(), ServerUrls.getTradeNoticeUrl());
    }

    public final void onClickMyTrade() {
        PageTracker.onEvent("trade_mymerchandise_click");
        LogFacade.logEvent("Trade_Main_Page",
                "Trade_Mymerchandise_Click");
    }

    @Override
    public void onResume() {
        super.onResume();
        pageExposureTracker.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageExposureTracker.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tracker takes the opposite of hidden, so showing the fragment marks the page
        // visible.
        pageExposureTracker.setVisible(!hidden);
    }

    public void requestHomeData(String filterId) {
        ServiceLocator.get(PropsService.class).requestTradeHome(getContext(),
                filterId);
    }

    public void requestHomeMoreData(String filterId) {
        // Refresh stays off while a page request is pending, so a refresh cannot race the append;
        // only the 1002 result handlers turn it back on.
        setRefreshEnable(false);
        ServiceLocator.get(PropsService.class).requestInventories(this, 0,
                null, pageIndex, filterId);
    }

    @Override
    public void scrollToTop() {
        if (getDataListView() != null) {
            // Stopping the fling first keeps an ongoing scroll from carrying the list past
            // position 0 after the jump.
            getDataListView().getRecyclerView().stopScroll();
            getDataListView().scrollToPositionWithOffset(0, 0);
        }
    }
}
