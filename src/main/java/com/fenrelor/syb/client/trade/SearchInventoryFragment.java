/*
 * Runs a keyword search over trade inventories and shows the results as a paged list of
 * TradeGameInfo rows. A search starts from the search button, from the editor listener, or
 * straight away when the arguments carry a prefilled search word. requestData sends a request
 * sorted by priceAsc and records in isLoadMore whether it is a fresh search or the next page.
 * Responses with request id 1008 clear the requesting guard, and updateData either replaces the
 * list or appends to it, advancing page only on a non-empty appended page.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.FailureResponse;
import unnamed.LogFacade;
import unnamed.PageTracker;
import unnamed.PropsService;
import unnamed.SearchEditorActionListener;
import unnamed.SearchInventorySpacingDecoration;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.ToggleStateHolder;
import unnamed.TradeGameAdapter;
import unnamed.TradeTab;
import unnamed.UiUtils;

public class SearchInventoryFragment
        extends SimpleMultiTypeListFragment
        implements View.OnClickListener
{
    /**
     * Index of the last page shown: a fresh search resets it to 0, and each non-empty load-more
     * page adds 1.
     */
    public int page = 0;
    /**
     * Set by requestData and cleared only by the request-1008 callbacks. While it is set, any
     * further request is dropped.
     */
    public boolean requesting = false;
    public boolean isLoadMore;
    /**
     * The last submitted trimmed query, which load-more reuses.
     */
    public String keyword;
    /**
     * The prefilled query from the arguments, defaulting to an empty string.
     */
    public String searchWord;
    public TradeInfo tradeInfo;
    public EditText searchInput;
    public LinearLayout titleLayout;
    public View searchButton;

    public final void startRequest()
    {
        // Input is trimmed, so whitespace-only text counts as empty. That case shows a toast and
        // returns without a request, but it still logs the same click event as a real search.
        String content = searchInput.getText().toString().trim();
        if (StringUtils2.isEmpty(content)) {
            UiUtils.showToast(getActivity(), "请输入非空白内容");
            LogFacade.logEvent("Trade_Search_Page", "Trade_Search_Merchandise_Click");
            return;
        }
        keyword = content;
        UiUtils.showLoadingDefault(getActivity());
        // The loading dialog is shown before requestData, which returns at once if a request is
        // already in flight.
        requestData(keyword, false);

        LogFacade.logEvent("Trade_Search_Page", "Trade_Search_Merchandise_Click");
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_game_search;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider()
    {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classes = new LinkedHashMap<>();
        classes.put(TradeGameInfo.class, new TradeGameAdapter(getActivity(), TradeTab.Trade_search));
        return classes;
    }

    @Override
    public TTDataListView obtainTTDataList(View view)
    {
        TTDataListView listView = view.findViewById(R.id.game_type_list);
        listView.getRecyclerView().addItemDecoration(new SearchInventorySpacingDecoration(this));
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off, which matches the empty onListRefresh below.
        setEmptyView("搜索无结果");
        setRefreshEnable(false);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == com.fenrelor.ttwj.R.id.back) {
            finishActivity();
        } else if (id == R.id.search) {
            startRequest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here. A missing key falls back to "".
        searchWord = getArguments().getString("extra_inventory_searchword", "");
    }

    @Override
    public void onListLoadMore(List data)
    {
        // Load-more repeats the stored keyword rather than the current text in the input field.
        super.onListLoadMore(data);
        requestData(keyword, true);
    }

    @Override
    public void onListRefresh(List data)
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        PageTracker.trackPageLeave(getActivity(), myTag);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int reqId)
    {
        super.onRequestFailureOnUI(response, reqId);
        // Only request id 1008 belongs to this screen's search. For other ids, the guard stays
        // set.
        if (reqId == 1008) {
            requesting = false;
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int reqId)
    {
        super.onRequestSuccessOnUI(holder, reqId);
        if (reqId == 1008) {
            requesting = false;
            UiUtils.dismissLoading();
            // The response data is cast to TradeInfo, and the isLoadMore saved by requestData
            // decides whether it replaces or extends the list.
            updateData((TradeInfo) holder.getData(), isLoadMore);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PageTracker.trackPageEnter(getActivity(), myTag);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(com.fenrelor.ttwj.R.id.back).setOnClickListener(this);
        searchButton = view.findViewById(R.id.search);
        titleLayout = view.findViewById(R.id.title_layout);
        searchInput = view.findViewById(R.id.enter_game_name);
        searchInput.setHint("搜索游戏查找商品");
        searchButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        // A non-blank prefilled word is placed in the input with the cursor at its end, the title
        // layout is made focusable, and the search runs without waiting for a tap.
        if (!StringUtils2.isBlank(searchWord)) {
            searchInput.setText(searchWord);
            searchInput.setSelection(searchWord.length());
            titleLayout.setFocusable(true);
            titleLayout.setFocusableInTouchMode(true);
            startRequest();
        }
    }

    public void requestData(String keyword, boolean isLoadMore)
    {
        if (requesting) {
            return;
        }
        requesting = true;
        if (isLoadMore) {
            setRefreshEnable(false);
        }
        this.isLoadMore = isLoadMore;
        // A fresh search asks for page 0, and load-more asks for page+1 without changing page yet.
        // For example, with page 2 the request is for page 3, and page becomes 3 only if that
        // response has items.
        ServiceLocator.get(PropsService.class)
                .searchInventories(getContext(), 0, keyword, isLoadMore ? page + 1 : 0, "priceAsc");
    }

    private void updateData(TradeInfo result, boolean isLoadMore)
    {
        if (!isLoadMore) {
            //刷新
            if (result.getInventories() != null && result.getInventories().size() >= 10) {
                //能加载更多
                openLoadMore();
            }
            page = 0;
            tradeInfo = result;
            setDataListAndRefresh(tradeInfo.getInventories());
        } else {
            // This re-enables refresh, which requestData disabled when the load-more started.
            setRefreshEnable(true);
            if (result != null && !CollectionUtil.isEmpty(result.getInventories())) {
                page += 1;
                getAdapter().loadMoreComplete();
                getDataList().addAll(result.getInventories());
                onDataChanged();
            } else {
                // An empty or null appended page ends load-more, and page stays unchanged.
                getAdapter().loadMoreEnd(false);
            }
        }
    }
}
