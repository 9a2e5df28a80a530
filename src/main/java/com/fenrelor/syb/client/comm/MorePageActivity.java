/*
 * Shows one full-screen list whose content depends on the integer type read from the launching
 * intent: 0 shows discount-limit items and 1 shows top-up packages. handleIntent stores the title
 * and type, getClassProvider registers the adapter for that type, and onActivityCreate starts a
 * refresh that sends the matching request. addToDataListAndRefresh replaces the list with a single
 * wrapper entry built from the received items. The same type picks the page name reported in
 * onResume and onPause. Any other type, including the -1 default when the extra is missing,
 * registers no adapter, sends no request and tracks no page.
 */
package com.fenrelor.syb.client.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.DiscountLimitListInfo;
import com.fenrelor.syb.model.GiftPkgListInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.DiscountLimitCallback;
import unnamed.DiscountLimitItemDecoration;
import unnamed.DiscountLimitListAdapter;
import unnamed.TopUpPkgAdapter;
import unnamed.MorePageCallback;
import unnamed.PageLoadChecker;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/***
 * 更多页面
 */
public class MorePageActivity extends MultiTypeListActivity<TitleBarConfig> {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_PROVIDER_TYPE = "extra_provider_type";
    /**
     * Values of the provider-type extra; every switch in the class branches on these two and
     * ignores anything else.
     */
    private static final int DISCOUNT_LIMIT = 0;
    private static final int RECHARGE_PACKAGE = 1;

    public String title;
    public int providerType;
    public boolean guideShown = false;
    /**
     * Created only for the discount type, so it stays null otherwise; onDestroy and the discount
     * request both check it before use.
     */
    public DiscountLimitListAdapter discountLimitProvider;

    @Override
    public boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TitleBarConfig createToolBar() {
        return new TitleBarConfig(this);
    }

    @Override
    public boolean changeToSectionMode() {
        return true;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra(EXTRA_TITLE);
        // When the extra is absent, -1 matches no case, which leaves the screen with an empty
        // list.
        providerType = intent.getIntExtra(EXTRA_PROVIDER_TYPE, -1);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();

        getToolbar().setBackClickListener(new BackClickListener(this));
        getToolbar().setTitle(title);
        getToolbar().setTitleStyle(3);
    }

    @Override
    public void onActivityCreate(Bundle activityState) {
        super.onActivityCreate(activityState);
        StatusBarUtil.setStatusBarColor2(this, com.fenrelor.syb.R.color.title_bar_white);

        // The argument is unused, because onListRefresh picks its request only from providerType.
        startRefresh();
        onListRefresh(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only for the discount type, so without this check other types would
        // throw here.
        if (discountLimitProvider != null) {
            discountLimitProvider.releaseTimers();
        }
    }

    @NonNull
    @Override
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> map = new LinkedHashMap<>();
        // The result depends on providerType, so handleIntent must have stored it before this map
        // is built.
        switch (providerType) {
            case DISCOUNT_LIMIT:
                // The decoration is added only for discount lists; top-up packages get the plain
                // list.
                getDataListView().getRecyclerView().addItemDecoration(new DiscountLimitItemDecoration(this));
                discountLimitProvider = new DiscountLimitListAdapter(this);
                map.put(DiscountLimitListInfo.class, discountLimitProvider);
                break;
            case RECHARGE_PACKAGE:
                map.put(GiftPkgListInfo.class, new TopUpPkgAdapter(this));
                break;
        }
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View parent) {
        TTDataListView ttDataList = (TTDataListView) parent.findViewById(R.id.recycler_view);
        // A 10dp bottom padding with clipping turned off lets the last row scroll above the screen
        // edge instead of being cut off at the padding.
        ttDataList.getRecyclerView().setPadding(0, 0, 0, UiUtils.dipToPx(this, 10.0F));
        ttDataList.getRecyclerView().setClipToPadding(false);
        return ttDataList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onListRefresh(List flushItems) {
        switch (providerType) {
            case DISCOUNT_LIMIT:
                requestDisCountLimitData();
                break;
            case RECHARGE_PACKAGE:
                requestTopUpPkgData();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> void addToDataListAndRefresh(List<T> list) {
        // Clearing first makes every reply replace the screen rather than add to it.
        List<Object> dataList = getDataList();
        dataList.clear();
        switch (providerType){
            case DISCOUNT_LIMIT:
                // Finds the item with the smallest discount; strict less-than keeps the first of
                // any tie. For discounts [80, 50, 50, 90] the header becomes index 1 and the rest
                // stay [80, 50, 90].
                int leastDiscountPos = 0;
                int discount = Integer.MAX_VALUE;
                for (int i = 0; i< list.size(); i++) {
                    int limitDiscount = ((DiscountLimitInfo)list.get(i)).getLimitDiscountByInt();
                    if (limitDiscount < discount) {
                        discount = limitDiscount;
                        leastDiscountPos = i;
                    }
                }
                DiscountLimitInfo headerInfo = null;
                // With an empty reply the position stays 0 and this test fails, so the header is
                // null. The remove call changes the caller's list in place.
                if(leastDiscountPos < list.size()){
                    headerInfo = (DiscountLimitInfo) list.remove(leastDiscountPos);
                }
                DiscountLimitListInfo nList = new DiscountLimitListInfo((List) list, headerInfo);
                dataList.add(nList);
                // Only the discount branch schedules the guide check.
                checkGuide();
                break;
            case RECHARGE_PACKAGE:
                GiftPkgListInfo listInfo = new GiftPkgListInfo((List) list);
                dataList.add(listInfo);
                break;
        }
        // Runs for every type; for an unknown type the list was just cleared, so the screen
        // empties.
        onDataChanged();
    }

    public int getCurrentProviderType() {
        return providerType;
    }



    /* Utils */
    private void checkGuide() {
        if (!guideShown) {
            // Posts the check 500 ms later on the main thread.
            UiUtils.postDelayedToMainThread(new PageLoadChecker(this), 500);
        }
    }

    /* Requests */
    private void requestDisCountLimitData() {
        // Resets the existing adapter before each discount request.
        if (discountLimitProvider != null)
            discountLimitProvider.reset();
        ServiceLocator.get(PrizeApi.class).requestDiscountLimitList(new DiscountLimitCallback(this, this));
    }

    private void requestTopUpPkgData() {
        ServiceLocator.get(PrizeApi.class).requestTopUpPkgList(new MorePageCallback(this, this));
    }


    /* Lifecycle */
    @Override
    public void onResume() {
        super.onResume();
        switch (providerType) {
            case DISCOUNT_LIMIT:
                // Start and end use the same page name for each type, so every tracked visit is
                // closed in onPause.
                PageTracker.startPage(this, "MorePageActivity:discount_limit_time");
                break;
            case RECHARGE_PACKAGE:
                PageTracker.startPage(this, "MorePageActivity:top_up_pkg");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (providerType) {
            case DISCOUNT_LIMIT:
                PageTracker.endPage(this, "MorePageActivity:discount_limit_time");
                break;
            case RECHARGE_PACKAGE:
                PageTracker.endPage(this, "MorePageActivity:top_up_pkg");
                break;
        }
    }
}
