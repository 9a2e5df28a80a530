/*
 * Shows the current user's bought inventory orders as a paged list that first loads when the
 * fragment is lazily created. requestData asks PropsService for page pageIndex, and the requesting
 * flag keeps only one request in flight at a time. Replies with request code 1003 and status "0"
 * clear that flag and then either replace the list or append a page. A refresh that arrives while
 * a load-more is in flight is parked in pendingRefresh and sent once that load-more succeeds or
 * fails, so the older page is dropped instead of shown.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.MyInventoryAdapter;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.TitleBarConfig;
import unnamed.CollectionUtil;
import unnamed.UiUtils;
import unnamed.PropsService;
import unnamed.ServiceLocator;

public class MyBoughtInventoriesFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {

    /**
     * Next page to ask for: reset to 0 on refresh and raised by one for each applied reply.
     */
    public int pageIndex = 0;
    /**
     * Whether the request in flight is a load-more; read when its reply arrives to choose between
     * append and replace.
     */
    public boolean loadingMore;
    /**
     * Guard read by requestData; cleared only in the two reply handlers.
     */
    public boolean requesting;
    /**
     * Set when a refresh was asked for during a load-more; consumed by requestPendingRefresh.
     */
    private boolean pendingRefresh;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无订单");
        // Shows the refresh state, then asks for the first page as a replace, not an append.
        startRefresh();
        requestData(false);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return null;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(TradeGameInfo.class, new MyInventoryAdapter(getActivity(), 1, - 1, true));
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = rootView.findViewById(R.id.recycler_view);
        // A 10dp top inset with clipToPadding off lets rows scroll up through the padding instead
        // of being cut at it.
        dataListView.getRecyclerView().setPadding(0, UiUtils.dipToPx(getContext(), 10.0F), 0, 0);
        dataListView.getRecyclerView().setClipToPadding(false);
        return dataListView;
    }

    @Override
    public void onListLoadMore(List dataList) {
        requestData(true);
    }

    @Override
    public void onListRefresh(List dataList) {
        pageIndex = 0;
        // A load-more is in flight, so requestData would reject a new call; park the refresh
        // instead. If a refresh is already in flight, the call below is dropped by the guard, and
        // the running refresh serves.
        if (requesting && loadingMore) {
            pendingRefresh = true;
            return;
        }
        requestData(false);
    }

    /** Sends the refresh that came while a load-more was in flight: true when there was one. */
    private boolean requestPendingRefresh() {
        if (!pendingRefresh) {
            return false;
        }
        pendingRefresh = false;
        // Callers clear requesting before this, otherwise requestData's guard would drop the
        // refresh.
        requestData(false);
        return true;
    }


    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        if (requestCode == 1003) {
            // Code 1003 replies are applied only when their "status" request parameter is the
            // string "0"; other status values are ignored here.
            String status = response.getRequest().getParams().get("status");
            if (String.valueOf(0).equals(status)) {
                TradeInfo tradeInfo = (TradeInfo) response.getData();
                // Cleared first so a parked refresh can pass requestData's guard. If one is sent,
                // this reply is a load-more page from before the refresh, so it is discarded.
                requesting = false;
                if (requestPendingRefresh()) {
                    return;
                }
                notifyRefreshFinish();
                updateData(tradeInfo, loadingMore);
            }
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse errorResponse, int requestCode) {
        super.onRequestFailureOnUI(errorResponse, requestCode);
        if (requestCode == 1003) {
            // Failure tells the adapter the load-more failed, frees the guard and then sends any
            // parked refresh.
            if (loadingMore) {
                getAdapter().loadMoreFail();
            }
            requesting = false;
            requestPendingRefresh();
        }
    }

    public void requestData(boolean loadMore) {
        if (requesting) return;
        requesting = true;
        loadingMore = loadMore;
        // The fragment passes itself as the callback, and the handlers above act on request code
        // 1003.
        ServiceLocator.get(PropsService.class)
                .requestTradeMyInventoriesData(getContext(),
                        this, 1, 0,0, pageIndex);
    }

    private void updateData(TradeInfo tradeInfo, boolean isLoadMore) {
        // Raised before the branch, even for an empty load-more page. For example, a first page
        // received with pageIndex 0 leaves it at 1, so the next load-more asks for page 1.
        pageIndex++;
        if (!isLoadMore) {
            // Load-more is switched on only when a first page has at least ten items. Seven items
            // leave it off, while ten turn it on.
            if (!CollectionUtil.isEmpty(tradeInfo.getInventories())
                    && tradeInfo.getInventories().size() >= 10) {
                openLoadMore();
            }
            setDataListAndRefresh(tradeInfo.getInventories());
        } else {
            // A null or empty extra page ends load-more.
            if (tradeInfo == null || tradeInfo.getInventories() == null
                    || CollectionUtil.isEmpty(tradeInfo.getInventories())) {
                getAdapter().loadMoreEnd(false);
            } else {
                // Appends to the shown list and notifies, then marks this load-more done.
                getDataList().addAll(tradeInfo.getInventories());
                onDataChanged();
                getAdapter().loadMoreComplete();
            }
        }
    }

}
