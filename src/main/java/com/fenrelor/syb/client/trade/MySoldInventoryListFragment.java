/*
 * Lists inventory a user is selling, filtered by a trade status chosen in a radio group, and first
 * loads when the fragment is lazily created. newInstance stores tradeType, the initial status and
 * userId, and userId 0 marks the viewer's own list, which keeps the auditing and audit-fail
 * filters visible. A filter change resets the page, clears the in-flight guard and requests page
 * 0. Code 1003 replies and failures are applied only when their "status" parameter equals the
 * current tradeStatus, so replies for an earlier filter are dropped. Analytics page names come
 * from gamePageName, recomputed on each resume and pause.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.StatusCheckListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.PageTracker;
import unnamed.CompletedResult;
import unnamed.MyInventoryAdapter;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.CollectionUtil;
import unnamed.UiUtils;
import unnamed.PropsService;
import unnamed.ServiceLocator;

public class MySoldInventoryListFragment extends SimpleMultiTypeListFragment
        implements MyInventoryAdapter.Callback {

    /**
     * Passed through unchanged to each inventory request.
     */
    public int tradeType;
    /**
     * Current filter: set from the arguments, changed by onStatusChange, and compared with each
     * reply's "status" parameter.
     */
    public int tradeStatus = 0;
    public int userId;
    /**
     * True when userId is 0; selects the viewer's own list.
     */
    public boolean isSelf;

    public boolean requesting;
    public int pageIndex = 0;
    public boolean loadingMore;

    @NonNull
    private String gamePageName() {
        if (tradeStatus == 0) {
            return "MySoldInventoryListFragment_all";
        } else if (tradeStatus == 7) {
            return "MySoldInventoryListFragment_record";
        } else if (tradeStatus == 5) {
            return "MySoldInventoryListFragment_sold";
        }
        return "MySoldInventoryListFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.seller_invertory_view;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    /**
     * Status also drives which radio button is preselected. userId 0 means the viewer's own list.
     */
    public static MySoldInventoryListFragment newInstance(int tradeType, int userId, int status) {
        MySoldInventoryListFragment fragment = new MySoldInventoryListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_trade_type", tradeType);
        args.putInt("extra_trade_status", status);
        args.putInt("extra_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), gamePageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getContext(), gamePageName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        tradeType = args.getInt("extra_trade_type");
        tradeStatus = args.getInt("extra_trade_status");
        userId = args.getInt("extra_user_id");
        isSelf = userId == 0;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // All three cases set the same text; any other status, such as 2, gets no empty text here.
        switch (tradeStatus) {
            case 0:
                setEmptyView("暂无商品");
                break;
            case 7:
                setEmptyView("暂无商品");
                break;
            case 5:
                setEmptyView("暂无商品");
                break;
        }
        // Without a root view this returns before any request is sent or any listener is attached.
        if (getRootView() == null) {
            return;
        }
        // These checks run before the listener is attached below, so they do not call
        // onStatusChange and send a second request.
        switch (tradeStatus) {
            case 5:
                RadioButton sold = getRootView().findViewById(R.id.sold);
                sold.setChecked(true);
                break;
            case 2:
                RadioButton record = getRootView().findViewById(R.id.record);
                record.setChecked(true);
                break;
        }
        startRefresh();
        requestData(false);
        RadioGroup statusGroup = getRootView().findViewById(R.id.status_group);
        // Other users' lists hide the auditing and audit-fail filters.
        if (!isSelf) {
            statusGroup.findViewById(R.id.auditing).setVisibility(View.GONE);
            statusGroup.findViewById(R.id.audit_fail).setVisibility(View.GONE);
        }
        statusGroup.setOnCheckedChangeListener(new StatusCheckListener(this));
    }

    public final void onStatusChange(RadioButton radioButton) {
        // all maps to 0 for the own list or 8 for others; auditing to 1, record to 2, audit_fail
        // to 3 and sold to 5. An unknown id keeps the current status but still reloads.
        switch (radioButton.getId()) {
            case R.id.all:
                tradeStatus = isSelf ? 0 : 8;
                break;
            case R.id.auditing:
                tradeStatus = 1;
                break;
            case R.id.record:
                tradeStatus = 2;
                break;
            case R.id.audit_fail:
                tradeStatus = 3;
                break;
            case R.id.sold:
                tradeStatus = 5;
                break;
            default:
                break;
        }
        pageIndex = 0;
        // Cleared so the new filter's request passes the guard even if an older one is pending.
        // That older reply then fails the status check and is dropped.
        requesting = false;
        startRefresh();
        requestData(false);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        // The adapter is built with the status current when the provider is created, and with this
        // fragment as its callback.
        MyInventoryAdapter adapter = new MyInventoryAdapter(getActivity(), 0, tradeStatus, isSelf);
        adapter.setCallback(this);
        map.put(TradeGameInfo.class, adapter);
        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = rootView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        dataListView.getRecyclerView().setClipToPadding(false);
        // 4dp top inset with clipping off, so rows scroll through the padding.
        dataListView.getRecyclerView().setPadding(0, UiUtils.dipToPx(dataListView.getContext(), 4.0F), 0, 0);
        return dataListView;
    }

    @Override
    public void onListLoadMore(List dataList) {
        requestData(true);
    }

    @Override
    public void onListRefresh(List dataList) {
        pageIndex = 0;
        requestData(false);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        if (requestCode == 1003) {
            String status = response.getRequest().getParams().get("status");
            // Drops replies for an earlier filter. For example, if the filter switches from all
            // (0) to sold (5) while page 0 for status 0 is loading, the reply carries "0", does
            // not equal "5", and is ignored.
            if (String.valueOf(tradeStatus).equals(status)) {
                TradeInfo tradeInfo = (TradeInfo) response.getData();
                notifyRefreshFinish();
                requesting = false;
                updateData(tradeInfo, loadingMore);
            }
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult result, int requestCode) {
        super.onRequestCompletedOnUI(result, requestCode);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse errorResponse, int requestCode) {
        super.onRequestFailureOnUI(errorResponse, requestCode);
        if (requestCode == 1003) {
            // Same filter check as success, so a failure for an old filter neither marks load-more
            // failed nor frees the guard.
            String status = errorResponse.getRequest().getParams().get("status");
            if (String.valueOf(tradeStatus).equals(status)) {
                if (loadingMore) {
                    getAdapter().loadMoreFail();
                }
                requesting = false;
            }
        }
    }

    public void requestData(boolean loadMore) {
        // Only one request per filter is in flight at a time. The flag is cleared when a reply or
        // failure for the current filter arrives, or when the filter changes.
        if (requesting) return;
        requesting = true;
        loadingMore = loadMore;
        // userId 0 asks for the viewer's own inventory.
        ServiceLocator.get(PropsService.class)
                .requestTradeMyInventoriesData(getContext(),
                        this, tradeType, tradeStatus,
                        this.userId, pageIndex);
    }

    private void updateData(TradeInfo tradeInfo, boolean isLoadMore) {
        // Raised before the branch, so even an empty load-more page moves the next request one
        // page on.
        pageIndex++;
        if (!isLoadMore) {
            // Load-more turns on only when a first page has at least ten items. Nine leave it off.
            if (!CollectionUtil.isEmpty(tradeInfo.getInventories())
                    && tradeInfo.getInventories().size() >= 10) {
                openLoadMore();
            }
            setDataListAndRefresh(tradeInfo.getInventories());
        } else {
            // A null or empty extra page ends load-more. Otherwise the page is appended and
            // load-more is marked complete.
            if (tradeInfo == null || tradeInfo.getInventories() == null
                    || CollectionUtil.isEmpty(tradeInfo.getInventories())) {
                getAdapter().loadMoreEnd(false);
            } else {
                getDataList().addAll(tradeInfo.getInventories());
                onDataChanged();
                getAdapter().loadMoreComplete();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Same as onListRefresh: page 0 as a replace, which requestData ignores while any request
        // is in flight.
        pageIndex = 0;
        requestData(false);
    }

    public int getUserId() {
        return userId;
    }

}
