/*
 * Lists the cloud game time history in pages of 12 entries grouped under date headers, with a
 * popup filter whose three choices map to types 0, 1 and 2, and shows the remaining time above the
 * list. offset counts the entries loaded for the current filter and is sent as the start of the
 * next page request; clearList resets it together with the list and the date grouping. Answers
 * arrive by request code, 810 for the remaining time and 811 for a history page, and a page whose
 * type or start no longer matches the current state is dropped. The nested adapter renders each
 * entry with its header, time, icon, description and minutes.
 */
package com.fenrelor.syb.client.myself.cloudgame;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CGTimeHistoryList;
import com.fenrelor.syb.model.CGTimeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrowResetDismissListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.CompletedResult;
import unnamed.DownloadManager2;
import unnamed.FailureResponse;
import unnamed.ItemViewHolder;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;

public class CGTimeHistoryFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements View.OnClickListener {

    public TextView remainTimeView;
    public ImageView filterArrowView;
    public PopupWindow filterPopup;
    public LinearLayout filterLayout;
    public TextView allFilterView;
    public TextView expendFilterView;
    public TextView incomeFilterView;

    /**
     * Counts the history entries loaded so far and is also the start sent with the next page
     * request; after two full pages it is 24.
     */
    public int offset = 0;
    /**
     * Tracks whether the filter popup is shown; the filter bar toggles it and picking a filter
     * resets it to false.
     */
    public boolean filterExpanded = false;
    /**
     * Holds 0, 1 or 2 for the selected filter; it is sent with every history request and compared
     * against each answer.
     */
    public int filterType = 0;

    public CGTimeHistoryAdapter adapter = new CGTimeHistoryAdapter();
    /**
     * Date of the last header placed. It is carried across pages, so a date that continues from
     * the previous page gets no second header; an empty string means no header has been placed
     * yet.
     */
    public String lastHeaderDate = "";

    @Override
    public TitleBarConfig createToolBar(FragmentActivity fragmentActivity) {
        return new TitleBarConfig(getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cg_time_history;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitleText("时长明细");
    }

    private void initView(View rootView) {
        remainTimeView = rootView.findViewById(R.id.tv_cg_remain_time);
        filterArrowView = rootView.findViewById(R.id.img_filter_arrow);
        filterLayout = rootView.findViewById(R.id.layout_filter);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View filterView = inflater.inflate(R.layout.popupwindow_cg_time_history_filter, null);
        // The last argument makes the popup focusable, and it sizes itself to its content.
        filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setOnDismissListener(new ArrowResetDismissListener(this));

        allFilterView = filterView.findViewById(R.id.tv_cg_time_all);
        expendFilterView = filterView.findViewById(R.id.tv_cg_time_expend);
        incomeFilterView = filterView.findViewById(R.id.tv_cg_time_income);
        // Preselected to match the initial filterType of 0.
        allFilterView.setSelected(true);

        filterLayout.setOnClickListener(this);
        allFilterView.setOnClickListener(this);
        expendFilterView.setOnClickListener(this);
        incomeFilterView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_filter:
                filterExpanded = !filterExpanded;
                float degree = 0;
                if (filterExpanded) {
                    degree = 180;
                    filterPopup.showAsDropDown(filterLayout);
                } else {
                    filterPopup.dismiss();
                }
                // The arrow turns to 180 degrees when the popup opens and back to 0 when it
                // closes.
                filterArrowView.animate().rotation(degree);
                break;
            case R.id.tv_cg_time_all:
                filterUpdate(0);
                break;
            case R.id.tv_cg_time_expend:
                filterUpdate(1);
                break;
            case R.id.tv_cg_time_income:
                filterUpdate(2);
                break;
        }
    }

    /**
     * Clears the selection on all three choices and then sets it on the chosen one. It then closes
     * the popup and restarts the list from offset 0 under the new type.
     */
    private void filterUpdate(int type) {
        allFilterView.setSelected(false);
        expendFilterView.setSelected(false);
        incomeFilterView.setSelected(false);
        filterType = type;
        switch (type) {
            case 0:
                allFilterView.setSelected(true);
                break;
            case 1:
                expendFilterView.setSelected(true);
                break;
            case 2:
                incomeFilterView.setSelected(true);
                break;
        }
        filterPopup.dismiss();
        filterExpanded = false;
        // clearList must come before the request, because the request sends the current offset,
        // which has to be back at 0 for a fresh first page.
        clearList();
        requestCGTimeHistory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the requests, since their answers write to remainTimeView.
        initView(view);
        setEmptyView("暂无明细", false);
        getDataList().clear();
        requestCGRemainTime();
        requestCGTimeHistory();
        openLoadMore();
    }

    @Override
    public void onListRefresh(List refreshData) {
        clearList();
        requestCGRemainTime();
        requestCGTimeHistory();
    }

    public void clearList() {
        this.offset = 0;
        getDataList().clear();
        lastHeaderDate = "";
        // Load more is reopened because a short final page under the previous filter or list may
        // have turned it off.
        openLoadMore();
    }


    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providerMap = new LinkedHashMap<>();
        // Every CGTimeInfo item is rendered by the single shared adapter.
        providerMap.put(CGTimeInfo.class, adapter);
        return providerMap;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        return rootView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
    }


    @Override
    public void onListLoadMore(List refreshData) {
        Log.d("CGTimeHistoryFragment", "onListLoadMore: request Start mStart = " + offset);
        super.onListLoadMore(refreshData);
        // Refresh stays off while a page is loading, so a refresh cannot reset offset mid-request.
        // A successful answer for the current list, or a failed one, turns it back on.
        setRefreshEnable(false);
        // Asks for the page that starts at the current offset.
        requestCGTimeHistory();
        Log.d("CGTimeHistoryFragment", "onListLoadMore: completed End mStart = " + offset);
    }


    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            case 810:
                String time = (String) result.getData();
                int t = Integer.valueOf(time);  // 秒
                remainTimeView.setText(TimeUtil.formatDuration(t * 1000));
                break;
            case 811:
                // An answer asked for another filter or start than the list's now is stale: a filter
                // change restarted the list while it was on its way.
                Map<String, String> params = result.getRequest().getParams();
                // A missing "type" parameter counts as "0". For example, with filter 1 and offset
                // 12, only an answer with type "1" and start "12" is accepted.
                if (!String.valueOf(filterType).equals(params.containsKey("type") ? params.get("type") : "0")
                        || !String.valueOf(offset).equals(params.get("start"))) {
                    break;
                }
                CGTimeHistoryList historyList = (CGTimeHistoryList) result.getData();
                if (historyList.getHistoryList() != null && historyList.getHistoryList().size() > 0) {
                    // At offset 0, clearList drops whatever entries were still showing before the
                    // first page lands and resets lastHeaderDate, so the first entry gets a
                    // header.
                    if (offset == 0) {
                        clearList();
                    }
                    // offset advances by the page size, for example from 12 to 24 after a full
                    // page, and stays in step with what the request sent next will ask for.
                    offset = offset + historyList.getHistoryList().size();
                    handleHeader(historyList.getHistoryList());
                    getDataList().addAll(historyList.getHistoryList());
                    onDataChanged();
                    // A page shorter than 12 is the last, so load more is switched off. A full
                    // page leaves it on, and if nothing follows, the next answer is empty and
                    // takes the else branch.
                    if (historyList.getHistoryList().size() < 12) {
                        getAdapter().setLoadMoreEnabled(false);
                    }
                } else {
                    // An empty first page empties and redraws the list, so the empty view set in
                    // onViewCreated can appear.
                    if (offset == 0) {
                        clearList();
                        onDataChanged();
                    }
                    getAdapter().setLoadMoreEnabled(false);
                }
                setRefreshEnable(true);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failure, int requestCode) {
        super.onRequestFailureOnUI(failure, requestCode);
        if (requestCode == 811) {

            // Only a failed first page replaces the list with the failure view; a failed later
            // page keeps the entries already loaded.
            if (offset == 0) {
                getDataList().clear();
                onDataChanged();
                setFailView("网络出错");
            }
            setRefreshEnable(true);
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult result, int requestCode) {
        super.onRequestCompletedOnUI(result, requestCode);
    }

    public void requestCGRemainTime() {
        ServiceLocator.get(DownloadManager2.class).requestCGRemainTime();
    }

    public void requestCGTimeHistory() {
        // The page size of 12 must match the 12 that onRequestSuccessOnUI compares against to
        // detect the last page.
        ServiceLocator.get(DownloadManager2.class).requestCGTimeHistory(filterType, 12, offset);
    }


    /**
     * Marks the first entry of each date with a header. Starting from an empty lastHeaderDate,
     * dates A, A, B get true, false, true and leave lastHeaderDate at B; a next page that starts
     * with B shows no header on its first entry.
     */
    private void handleHeader(List<CGTimeInfo> list) {
        for (CGTimeInfo info : list) {
            String date = TimeUtil.formatDate(info.getTime());
            if (lastHeaderDate.equals("") || !lastHeaderDate.equals(date)) {
                info.setShowHeader(true);
                lastHeaderDate = date;
            } else {
                info.setShowHeader(false);
            }

        }
    }

    public static class CGTimeHistoryAdapter extends BaseRecyclerAdapter<CGTimeInfo, ItemViewHolder> {
        /**
         * Index 0 is an empty string, and getName() indexes this array directly, so names must lie
         * between 0 and 4.
         */
        public String[] descriptions = {"", "游戏消耗", "玩游戏获取", "充值获取", "平台赠送"};


        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_cg_time_history, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, @NonNull CGTimeInfo data) {
            TextView headView = viewHolder.getView(R.id.tv_cg_time_detail_head);
            if (data.isShowHeader()) {
                headView.setVisibility(View.VISIBLE);
                headView.setText(TimeUtil.formatDate(data.getTime()));
            } else {
                headView.setVisibility(View.GONE);
            }
            viewHolder.setText(R.id.tv_time, TimeUtil.formatTime(data.getTime()));
            viewHolder.setImageResource(R.id.img_cg_time_detail_icon, getIconRes(data));
            viewHolder.setText(R.id.tv_cg_time_des, descriptions[data.getName()]);
            // Rounds the duration down to whole minutes with a minimum of one: 30 seconds shows 1
            // minute, and 150 seconds shows 2.
            int minute = data.getDuration() / 60;
            if (minute == 0) {
                minute = 1;
            }
            // Type 2 entries show as a gain with a plus sign in the app style color; every other
            // type shows as a deduction in the sub style color.
            if (data.getType() == 2) {
                viewHolder.setText(R.id.tv_amount, "+ " + minute + " 分钟");
                viewHolder.setTextColor(R.id.tv_amount, ResourceUtil.getColor(R.color.app_style_color));
            } else {
                viewHolder.setText(R.id.tv_amount, "- " + minute + " 分钟");
                viewHolder.setTextColor(R.id.tv_amount, ResourceUtil.getColor(R.color.app_sub_style_color));
            }

        }

        /**
         * Names 2, 3 and 4 get their own icons, and any other name, including 1, falls back to the
         * expend icon.
         */
        public final int getIconRes(CGTimeInfo info) {
            switch (info.getName()) {
                case 2:
                    return R.drawable.icon_cg_time_game_income;
                case 3:
                    return R.drawable.icon_cg_time_recharge_income;
                case 4:
                    return R.drawable.icon_cg_time_platform_income;
                default:
                    return R.drawable.icon_cg_time_game_expend;
            }
        }
    }
}
