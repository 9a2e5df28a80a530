/*
 * A lazily loaded list of game information items, filled from one DownloadManager2 request for the
 * game id in the fragment arguments. The first lazy view creation sets a white centred empty-state
 * label, starts the refresh indicator and sends the request. The result comes back through the
 * request callbacks keyed by request id 303, which turn off pull-to-refresh on completion and, on
 * success, merge the notice list and the message list into the shared data list. Each entry is
 * drawn by InformationAdapter as a GameStrategyInfo row.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CollectionUtil;
import unnamed.CompletedResult;
import unnamed.DownloadManager2;
import unnamed.InformationClickListener;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.TimeUtil;

public class BGInformationFragment extends SimpleMultiTypeListFragment {
    public int gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null. A missing id reads as 0.
        gameId = getArguments().getInt("extra_game_id");
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(GameStrategyInfo.class, new InformationAdapter());
        return linkedHashMap;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        TextView textView = new TextView(getContext());
        textView.setText("暂无资讯");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(0xffffffff);
        // The empty view is built in code as a centred label on an opaque white background.
        setEmptyView(textView, false);
        startRefresh();
        requestData();
    }

    private void requestData() {
        // Sends only the request. The data arrives in onRequestSuccessOnUI under request id 303.
        ServiceLocator.get(DownloadManager2.class).requestGameInformation(gameId);
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public boolean needLazyLoad() {
        // Returning true defers view setup and loading to onCreateViewLazy.
        return true;
    }

    @Override
    public void onListRefresh(@Nullable List dataList) {
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult completedResult, int requestId) {
        super.onRequestCompletedOnUI(completedResult, requestId);
        // Other request ids are passed to the base class and otherwise ignored.
        if (requestId == 303) {
            setRefreshEnable(false);
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int requestId) {
        super.onRequestSuccessOnUI(holder, requestId);
        if (requestId == 303) {
            GInformationInfo gameNotice = (GInformationInfo) holder.getData();
            // The refresh indicator stops before any branch, including the empty case.
            notifyRefreshFinish();
            // The empty state is shown only when both lists are empty.
            if (gameNotice == null || (CollectionUtil.isEmpty(gameNotice.getMeterialNoticeList()) && CollectionUtil.isEmpty
                    (gameNotice.getMeterialMsgList()))) {
                setDataListAndRefresh(null);
                return;
            }
            // Replaces the list contents: notices first, then messages, each added only when it is
            // non-empty.
            getDataList().clear();
            if (!CollectionUtil.isEmpty(gameNotice.getMeterialNoticeList())) {
                getDataList().addAll(gameNotice.getMeterialNoticeList());
            }
            if (!CollectionUtil.isEmpty(gameNotice.getMeterialMsgList())) {
                getDataList().addAll(gameNotice.getMeterialMsgList());
            }
            onDataChanged();
        }
    }

    public class InformationAdapter extends BaseRecyclerAdapter<GameStrategyInfo, BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new BaseViewHolder(inflater.inflate(com.fenrelor.syb.R.layout.game_detail_all_announce_dark, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameStrategyInfo info) {
            // Each row gets its own click listener holding the adapter and the bound item.
            holder.itemView.setOnClickListener(new InformationClickListener(this, info));
            holder.setText(com.fenrelor.syb.R.id.type_tip, info.getMeterialLabel());
            holder.setText(com.fenrelor.syb.R.id.name, info.getMeterialTittle());
            // getUpdateTime() must be a numeric string. Long.parseLong throws on null or
            // non-digits.
            holder.setText(com.fenrelor.syb.R.id.time, TimeUtil.formatUpdateTime(Long.parseLong(info.getUpdateTime())));
        }
    }
}
