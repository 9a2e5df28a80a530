/*
 * Shows the user's credit history as a paged list, 20 entries per request, with replies handled
 * under request code 504. page holds the last page requested: refresh resets it to 1, load-more
 * raises it, and a failed or empty reply on a later page steps it back. Pull-to-refresh is turned
 * off while a further page loads. CreditInfoProvider draws each entry with a sign chosen by its
 * type.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CreditDetailInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CompletedResult;
import unnamed.FailureResponse;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.ToggleStateHolder;

public class CreditsHistoryFragment extends SimpleMultiTypeListFragment{

    /**
     * Numbered from 1. Refresh and the first load request page 1.
     */
    public int page;

    public static CreditsHistoryFragment newInstance(){
        CreditsHistoryFragment fragment = new CreditsHistoryFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TTDataListView obtainTTDataList(View parent) {
        TTDataListView ttDataList = (TTDataListView) parent.findViewById(R.id.recycler_view);
        return ttDataList;
    }

    @Override
    public void onListLoadMore(List params) {
        super.onListLoadMore(params);

        // Pull-to-refresh stays off while a further page loads; the reply, success or failure,
        // turns it back on.
        setRefreshEnable(false);
        // Raised before the request, so the reply handlers see the page that was asked for.
        page++;
        requestCreditsDetail();
    }

    @Override
    public void onListRefresh(List params) {
        page = 1;
        requestCreditsDetail();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(CreditDetailInfo.CreditInfo.class, new CreditInfoProvider());
        return map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyView("暂无数据");
        // Starts from an empty list on page 1 whenever the view is created, then opens load-more
        // and requests.
        getDataList().clear();
        page = 1;
        openLoadMore();
        requestCreditsDetail();
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    public void requestCreditsDetail(){
        startRefresh();
        // The page size of 20 must match the short-page test in the success handler.
        ServiceLocator.get(PrizeApi.class).requestCreditsDetail(page, 20);
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult result, int requestCode) {
        super.onRequestCompletedOnUI(result, requestCode);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failureResult, int requestCode) {
        super.onRequestFailureOnUI(failureResult, requestCode);

        switch (requestCode) {
            case 504:
                setRefreshEnable(true);
                // Stepping back makes the next load-more ask for the same page again; page 1 is
                // never lowered.
                if (page != 1) --page;
                break;
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);

        switch (requestCode) {
            case 504:
                setRefreshEnable(true);
                CreditDetailInfo data = (CreditDetailInfo) response.getData();
                if (data.getData() != null && data.getData().size() > 0) {
                    // A page-1 reply replaces the list, while later pages append to it.
                    if (page == 1)
                        getDataList().clear();
                    getDataList().addAll(data.getData());
                    onDataChanged();
                    // A page shorter than 20 is taken as the last. For example, 13 entries are
                    // shown and load-more is switched off.
                    if (data.getData().size() < 20)getAdapter().setLoadMoreEnabled(false);
                } else {
                    // An empty or missing page undoes the increment and turns off load-more; on
                    // page 1 the list is kept as it was.
                    if (page != 1) --page;
                    onDataChanged();
                    getAdapter().setLoadMoreEnabled(false);
                }
                break;

        }
    }

    public static class CreditInfoProvider extends BaseRecyclerAdapter<CreditDetailInfo.CreditInfo, BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            BaseViewHolder holder = new BaseViewHolder(
                    inflater.inflate(com.fenrelor.syb.R.layout.item_credits_history, parent, false));

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CreditDetailInfo.CreditInfo info) {
            holder.setText(skin.support.R.id.title, info.getTitle());
            // Type 1 is shown as a gain and type 2 as a loss, so an amount of 30 of type 2 reads
            // "-30".
            if (info.getType() == 1) {
                holder.setText(com.fenrelor.syb.R.id.credits_text, "+" + info.getAmount());
            } else if (info.getType() == 2) {
                holder.setText(com.fenrelor.syb.R.id.credits_text, "-" + info.getAmount());
            }
            holder.setText(com.fenrelor.syb.R.id.content, info.getSubtitle());
            holder.setText(com.fenrelor.syb.R.id.time, TimeUtil.formatTime(info.getCtime()));
        }

    }
}
