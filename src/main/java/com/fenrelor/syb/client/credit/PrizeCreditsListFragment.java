/*
 * Shows the credits store: a header row with the user's credits, name and expiring balance,
 * followed by the prizes. Prize data comes from a credits-list request whose result arrives as
 * identity 502 and is rebuilt by updateData. EventBus codes 5 and 11 re-request the list, while
 * code 10 patches one prize's remaining count and the user's points locally. Those codes are
 * registered in onActivityCreated and removed in onDestroy. prizeList holds the last non-empty
 * response, which onEventExchanged edits and then redraws.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.PrizeListInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.EventBus;
import unnamed.MessageCallback;
import unnamed.NeedLoginItemBinder;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.PrizeCreditsEventHandler;
import unnamed.PrizeItemBinder;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;

/**
 * 积分兑换
 *
 * FragmentName: PrizeCreditsListFragment
 */

public class PrizeCreditsListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements MessageCallback {

    /**
     * Null until the first response with goods; a later empty response leaves it unchanged.
     */
    public PrizeListInfo prizeList;

    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        super.configTitleBar(config);
        config.setTitle("积分商城");
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity hostActivity) {
        return new TitleBarConfig(hostActivity);
    }

    //初始化ClassProvider
    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        // Two row types: the header row and the prize rows.
        map.put(PrizeInfo.NeedLogin.class, new NeedLoginItemBinder(getContext()));
        map.put(PrizeInfo.class, new PrizeItemBinder(getActivity()));
        return map;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setStatusBarColor2(getActivity(), com.fenrelor.syb.R.color.title_bar_white);

        setEmptyView("暂无可兑换奖品");
        startRefresh();
        requestData();
        // A separate handler goes to EventCenter with the activity as its source, alongside the
        // EventBus registrations below.
        EventCenter.addHandlerWithSource(getActivity(), new PrizeCreditsEventHandler(this));
    }

    /**
     * Handles only codes 5, 10 and 11, the ones registered in onActivityCreated; others are
     * ignored.
     */
    @Override public void call(Message msg) {
        switch (msg.what) {
            case 5:
                onEventLogined();
                break;
            case 11:
                onRefresh();
                break;
            case 10:
                // For code 10, msg.obj must be a PrizeInfo or the cast fails.
                onEventExchanged((PrizeInfo) msg.obj);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getInstance().register(10, this, EventBus.MODE_QUEUED);
        EventBus.getInstance().register(5, this, EventBus.MODE_QUEUED);
        EventBus.getInstance().register(11, this, EventBus.MODE_QUEUED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registrations made in onActivityCreated.
        EventBus.getInstance().unregister(this);
    }

    public void onRefresh() {
        requestData();
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    public void requestData() {
        ServiceLocator.get(PrizeApi.class).requestCreditsList();
    }

    public void onEventLogined() {
        requestData();
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int identity) {
        super.onRequestSuccessOnUI(response, identity);
        switch (identity) {
            case 502:
                PrizeListInfo prizeListInfo = (PrizeListInfo) response.getData();
                updateData(prizeListInfo);
                break;
        }
    }

    private void updateData(PrizeListInfo prizeListInfo) {
        // A null or goods-less response clears the list, but prizeList keeps its old value, so
        // later exchange events still patch the earlier data.
        if (prizeListInfo == null || CollectionUtil.isEmpty(prizeListInfo.getGoodsList())) {
            setDataListAndRefresh(null);
        } else {
            this.prizeList = prizeListInfo;
            getDataList().clear();
            // The header always takes index 0, before the prizes.
            getDataList().add(new PrizeInfo.NeedLogin(prizeListInfo.getUserCredits(), prizeListInfo.getUserName(),
                    prizeListInfo.getExpireIntegralBalance()));
            getDataList().addAll(prizeListInfo.getGoodsList());
            onDataChanged();
        }
    }

    public void onEventExchanged(PrizeInfo goods) {
        if (prizeList == null || CollectionUtil.isEmpty(prizeList.getGoodsList())) return;
        // Only the first matching prize is updated; if none match, nothing changes.
        for (PrizeInfo g : prizeList.getGoodsList()) {
            if (g.isSamePrize(goods)) {
                g.setSurplus(goods.getSurplus());
                prizeList.setUserCredits(goods.getUserPoints());
                // Rebuilding from the patched prizeList refreshes both the prize's remaining count
                // and the header's credits.
                updateData(prizeList);
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume using the same tag.
        PageTracker.onPageEnd(getContext(), myTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), myTag);
    }

}
