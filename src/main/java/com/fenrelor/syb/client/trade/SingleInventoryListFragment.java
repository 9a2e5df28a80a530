/*
 * Lists the inventories of one game, identified by a required id and name from the arguments, with
 * a toolbar menu that picks the sort order. Every request uses request id 1002 and the current
 * page and sortType, and the requesting flag allows only one request at a time. All results live
 * inside a single TradeInfo item in the data list. A fresh load replaces that item, and a
 * load-more appends to its inventory list. A sort change that arrives mid-request sets
 * sortPending, and when the response arrives it is thrown away in favour of a page-0 request with
 * the new sort.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.FailureResponse;
import unnamed.GrayPlaceholderStyle;
import unnamed.InventoryItemDecoration;
import unnamed.LogFacade;
import unnamed.MenuEntry;
import unnamed.PageTracker;
import unnamed.PropsService;
import unnamed.ServiceLocator;
import unnamed.SortMenu;
import unnamed.StringUtils2;
import unnamed.ToggleStateHolder;
import unnamed.TradeListAdapter;
import unnamed.TradeTab;
import unnamed.UiUtils;

public class SingleInventoryListFragment extends SimpleMultiTypeListFragment<GrayPlaceholderStyle> implements SortMenu.OnSortChangedListener {

    public int gameId;
    public String gameName;
    public TradeInfo tradeInfo = new TradeInfo();
    /**
     * The page number sent with the next request. updateData adds 1 on every response, and a
     * refresh or sort change resets it to 0.
     */
    public int page = 0;
    public boolean requesting = false;
    public boolean isLoadMore;
    /**
     * The default sort key, which getSortSelectedPosition maps to position 0.
     */
    public String sortType = "auditTimeDesc";
    public SortMenu sortHelper;
    /**
     * Set when the sort changes while a request is in flight, and consumed by requestPendingSort
     * in the response callbacks.
     */
    private boolean sortPending;

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classes = new LinkedHashMap<>();
        classes.put(TradeInfo.class, new TradeListAdapter(getContext(), TradeTab.Trade_single_product));
        return classes;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        TTDataListView listView = view.findViewById(R.id.recycler_view);
        listView.getRecyclerView().addItemDecoration(new InventoryItemDecoration(this));
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无商品");
        startRefresh();
        requestData(false, sortType);
    }

    @Override
    public void onClickNavBack() {
        super.onClickNavBack();
        LogFacade.logEvent("GameTrade_List_Page", "GameTrade_List_Return_Click");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.gameName = args.getString("extra_game_name");
        this.gameId = args.getInt("extra_game_id");
        // getInt returns 0 for a missing key, so an absent id fails this check just as a missing
        // name does.
        if (this.gameName == null || this.gameId == 0) {
            throw new IllegalArgumentException("SingleInventoryListFragment ： 请带入参数gameName，gameId");
        }
    }

    @Override
    public void onListLoadMore(List data) {
        requestData(true, sortType);
    }

    @Override
    public void onListRefresh(List data) {
        // A refresh starts again from page 0 with the current sort.
        page = 0;
        requestData(false, sortType);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.trackPageLeave(getActivity(), myTag);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int reqId) {
        super.onRequestFailureOnUI(response, reqId);
        if (1002 == reqId) {
            requesting = false;
            // A pending sort takes precedence over the failure: its page-0 request is sent, and
            // the load-more failure state is not shown.
            if (requestPendingSort()) {
                return;
            }
            setRefreshEnable(true);
            if (isLoadMore) {
                getPresenter().getAdapter().loadMoreFail();
            }
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int reqId) {
        super.onRequestSuccessOnUI(holder, reqId);
        if (reqId == 1002) {
            requesting = false;
            // The response for the old sort is discarded unread, and the loading dialog stays up
            // until the re-sorted response arrives.
            if (requestPendingSort()) {
                return;
            }
            UiUtils.dismissLoading();
            notifyRefreshFinish();
            updateData((TradeInfo) holder.getData(), isLoadMore);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackPageEnter(getActivity(), myTag);
    }

    @Override
    public void onSortChanged(String selected) {
        // sortType is stored before the in-flight check, so the deferred request uses the latest
        // choice. Several changes during one request collapse into a single reload.
        sortType = selected;
        UiUtils.showLoadingDefault(getActivity());
        sortHelper.setSortKey(selected);
        if (requesting) {
            sortPending = true;
            return;
        }
        page = 0;
        requestData(false, selected);
    }

    /**
     * Returns true when it has sent the deferred sort request. If the discarded request was a
     * load-more, loadMoreComplete ends the adapter's loading state first.
     */
    private boolean requestPendingSort() {
        if (!sortPending) {
            return false;
        }
        sortPending = false;
        setRefreshEnable(true);
        if (isLoadMore) {
            getPresenter().getAdapter().loadMoreComplete();
        }
        page = 0;
        // requesting was already cleared by the caller, so this request goes through.
        requestData(false, sortType);
        return true;
    }

    public void requestData(boolean isLoadMore, String sortType) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (isLoadMore)
            setRefreshEnable(false);
        this.isLoadMore = isLoadMore;
        // The current page is sent as it is. For example, the first load sends 0 and updateData
        // sets page to 1, so the next load-more sends 1 and leaves page at 2.
        ServiceLocator.get(PropsService.class).requestInventories(this, gameId, null, page, sortType);
    }

    @NonNull
    @Override
    public GrayPlaceholderStyle createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override
    public void configTitleBar(@NonNull GrayPlaceholderStyle toolbar) {
        super.configTitleBar(toolbar);
        toolbar.setTitle(gameName);
        toolbar.setTitleGravity(Gravity.CENTER);
        MenuEntry sortEntry = toolbar.getMenuEntry();
        sortEntry.addFlags(8);
        sortEntry.iconRes = com.fenrelor.syb.R.drawable.deal_ic_arrows;
        sortEntry.titleColorRes = com.fenrelor.syb.R.color.d_gray_2;
        toolbar.addMenuItem(sortEntry);
        View customView = toolbar.getMenuView().findItemView(sortEntry);
        // The sort menu is bound to the toolbar item's view, which is cast to TextView, and
        // reports changes back through onSortChanged. The item's text starts with its current
        // label.
        sortHelper = new SortMenu(getActivity(), (TextView) customView, this);
        toolbar.getMenuView().setItemText(sortEntry, sortHelper.getSortLabel());
    }

    @Override
    public boolean changeToSectionMode() {
        return true;
    }

    private void updateData(TradeInfo result, boolean isLoadAppend) {
        // page advances before the branch, so even an empty load-more response increases it.
        page++;
        if (!isLoadAppend) {
            // Load-more is enabled only when the first page has at least 10 inventories.
            if (result.getInventories() != null && result.getInventories().size() >= 10) {
                //能加载更多
                getPresenter().getAdapter().setLoadMoreListener(this);
            }
            if (CollectionUtil.isEmpty(result.getInventories())) {
                setDataListAndRefresh(null);
            } else {
                // gameName cannot be null after onCreate, so this only applies to an empty name.
                // The title is then taken from the first inventory.
                if (StringUtils2.isEmpty(gameName)) {
                    getToolbar().setTitle(result.getInventories().get(0).getGameName());
                }
                tradeInfo = result;
                // The data list always holds exactly one element, the TradeInfo, which the
                // TradeListAdapter renders as a whole.
                getDataList().clear();
                getDataList().add(tradeInfo);
                onDataChanged();
            }
        } else {
            setRefreshEnable(true);
            if (result != null && !CollectionUtil.isEmpty(result.getInventories())) {
                // New items go into the same TradeInfo already in the data list, so onDataChanged
                // redraws that single element with the longer list.
                tradeInfo.getInventories().addAll(result.getInventories());
                getPresenter().getAdapter().loadMoreComplete();
                onDataChanged();
            } else {
                getPresenter().getAdapter().loadMoreEnd(false);
            }
        }
    }

    public int getGameId() {
        return gameId;
    }

    public int getSortSelectedPosition() {
        // Maps the three known sort keys to menu positions 0 to 2. Any other key returns -1.
        if ("auditTimeDesc".equals(sortType)) {
            return 0;
        } else if ("priceDesc".equals(sortType)) {
            return 1;
        } else if ("priceAsc".equals(sortType)) {
            return 2;
        }
        return -1;
    }

    public String getSortSelectedType(int position) {
        // This is the reverse of getSortSelectedPosition, except that any position other than 1 or
        // 2, such as -1 or 5, falls back to auditTimeDesc.
        if (position == 2) {
            return "priceAsc";
        } else if (position == 1) {
            return "priceDesc";
        } else {
            return "auditTimeDesc";
        }
    }
}
