/*
 * Shows the limited-time discount list as one section item. addToDataListAndRefresh pulls out the
 * entry with the smallest limit discount as a top item and wraps it with the rest in a
 * DiscountLimitListInfo. The single adapter is created in getClassProvider and kept in
 * limitAdapter. It is reset before each request and has its timers released in onDestroy. After
 * each rebuild a guide runnable is posted unless guideShown is set.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.DiscountLimitInfo;
import com.fenrelor.syb.model.DiscountLimitListInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DiscountLimitCallback2;
import unnamed.DiscountLimitListAdapter;
import unnamed.GuideRunnable;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TimeLimitDecoration;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 限时折扣区
 */

public class TimeLimitListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {

    /**
     * Created in getClassProvider; requestDisCountLimitData and onDestroy null-check it in case it
     * does not exist yet.
     */
    public DiscountLimitListAdapter limitAdapter;
    /**
     * Only read in this class; while it stays false, every list rebuild posts another guide
     * runnable.
     */
    public boolean guideShown = false;

    /**
     * Every item of datas must be a DiscountLimitInfo, and datas must support remove because the
     * chosen item is taken out of the caller's list. The scan keeps the first of equal minimums:
     * for values 8, 5, 5, 9, minIndex is 1, the top item is the first 5, and the rest is 8, 5, 9.
     */
    public final <T> void addToDataListAndRefresh(List<T> datas) {
        final List<Object> dataList = getDataList();
        dataList.clear();

        // Starting at Integer.MAX_VALUE lets the first item win unless its value is MAX_VALUE
        // itself, in which case index 0 is kept anyway.
        int minRemainTime = Integer.MAX_VALUE;
        int minIndex = 0;
        for (int i = 0; i < datas.size(); i++) {
            DiscountLimitInfo info = (DiscountLimitInfo) datas.get(i);
            int time = info.getLimitDiscountByInt();
            if (time < minRemainTime) {
                minRemainTime = time;
                minIndex = i;
            }
        }

        //折扣值最小的一项单独取出
        DiscountLimitInfo topFreeInfo = null;
        // For empty datas, minIndex stays 0 and this check fails, leaving topFreeInfo null and an
        // empty rest list.
        if (minIndex < datas.size()) {
            topFreeInfo = (DiscountLimitInfo) datas.remove(minIndex);
        }

        // The whole page is this one item, matching the single DiscountLimitListInfo adapter
        // registered in getClassProvider.
        DiscountLimitListInfo listInfo = new DiscountLimitListInfo((List) datas, topFreeInfo);
        dataList.add(listInfo);

        checkGuide();

        onDataChanged();
    }

    private void checkGuide() {
        if (!guideShown) {
            // The guide runs on the main thread 500 ms after this call.
            UiUtils.postDelayedToMainThread(new GuideRunnable(TimeLimitListFragment.this), 500L);
        }
    }

    private void requestDisCountLimitData() {
        if (limitAdapter != null) {
            // The adapter is reset before each request, whether or not the request later succeeds.
            limitAdapter.reset();
        }
        ServiceLocator.get(PrizeApi.class)
                .requestDiscountLimitList(new DiscountLimitCallback2(this, this));
    }

    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providers = new LinkedHashMap<>();
        limitAdapter = new DiscountLimitListAdapter(getContext());
        providers.put(DiscountLimitListInfo.class, limitAdapter);

        return providers;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        TTDataListView ttDataListView = (TTDataListView) contentView.findViewById(R.id.recycler_view);
        // A 10dp bottom padding with clipping off lets the last item scroll above the bottom edge.
        ttDataListView.getRecyclerView().setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 10.0F));
        ttDataListView.getRecyclerView().setClipToPadding(false);
        ttDataListView.getRecyclerView().addItemDecoration(new TimeLimitDecoration(this));
        return ttDataListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), com.fenrelor.syb.R.color.title_bar_white);
        startRefresh();
        // The first load goes through onListRefresh, the same path as pull-to-refresh.
        onListRefresh(null);
    }

    @Override
    public void onClickNavBack() {
        // The click is reported to PageTracker before navigating back and to LogFacade after.
        PageTracker.onEvent("special_discount_return_click");
        super.onClickNavBack();
        LogFacade.logEvent("Special_Discount_List", "Special_Discount_Return_Click");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != limitAdapter) {
            // Timers are released when the fragment is destroyed, not when its view is.
            limitAdapter.releaseTimers();
        }
    }

    @Override
    public void onListRefresh(List<?> datas) {
        requestDisCountLimitData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Start and end share one page name so they pair up.
        PageTracker.onPageEnd(getContext(), "MorePageActivity:discount_limit_time");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), "MorePageActivity:discount_limit_time");
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        // The superclass title-bar setup runs first, then the title and left gravity override it.
        super.configTitleBar(titleBar);
        titleBar.setTitle("限时折扣区");
        titleBar.setTitleGravity(Gravity.LEFT);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @Override
    public boolean changeToSectionMode() {
        return true;
    }

    @Override
    public boolean hasTitleBarDivider() {
        return true;
    }
}
