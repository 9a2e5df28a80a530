/*
 * Shows the user's exchange records as a paged list, 20 per request, and handles the asynchronous
 * results. onViewCreated starts at page 1, load-more raises page, and pull-to-refresh resets it to
 * 1, each then calling requestExchangeRecord. Results come back through onRequestSuccessOnUI and
 * onRequestFailureOnUI under identity 505. Page 1 replaces the rows and later pages append. An
 * empty page or a failure rolls page back, and a short page stops load-more.
 * ExchangeRecordItemBinder draws each record, showing one detail block by record type. It routes
 * clicks through view tags that ExchangeRecordHolder sets: the holder on the cover container and
 * the record on the check and copy buttons.
 */
package com.fenrelor.syb.client.credit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.ExchangeRecordInfos;
import com.fenrelor.syb.model.ExchangeRecordInfos.ExchangeRecordInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.ExchangeRecordExpansionListener;
import unnamed.FailureResponse;
import unnamed.ImageLoader;
import unnamed.PrizeApi;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.TimeUtil;
import unnamed.UiUtils;

/**
 * 兑换记录
 *
 * FragmentName: ExchangeRecordFragment
 */
public class ExchangeRecordFragment extends SimpleMultiTypeListFragment {

    /**
     * 当前页数
     */
    public int page;

    /**
     * The arguments Bundle is empty; nothing is read back from it in this class.
     */
    public static ExchangeRecordFragment newInstance() {
        ExchangeRecordFragment fragment = new ExchangeRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Registers one row class, so every ExchangeRecordInfo in the data list is drawn by
        // ExchangeRecordItemBinder.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(ExchangeRecordInfos.ExchangeRecordInfo.class, new ExchangeRecordItemBinder(getActivity()));
        return map;
    }

    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("暂无数据");
        // Page numbers start at 1, and the success handler only clears the list when page is 1.
        page = 1;
        openLoadMore();
        requestExchangeRecord();
    }

    @Override
    public void onListLoadMore(List dataList) {
        super.onListLoadMore(dataList);
        // Turns off pull-to-refresh while a later page loads, so a refresh cannot reset page to 1
        // mid-request. The success and failure handlers turn it back on.
        setRefreshEnable(false);
        // Advances before the request is sent; if it fails or comes back empty the handlers step
        // it back, e.g. 3 becomes 4 and returns to 3.
        page++;
        requestExchangeRecord();
    }

    @Override
    public void onListRefresh(List dataList) {
        // Restarting at 1 makes the success handler replace the current rows instead of appending.
        page = 1;
        requestExchangeRecord();
    }

    public void requestExchangeRecord() {
        startRefresh();
        // The page size of 20 must stay equal to the 20 that onRequestSuccessOnUI compares against
        // to detect the last page.
        ServiceLocator.get(PrizeApi.class).requestExchangeRecord(page, 20);
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse failureResponse, int identity) {
        super.onRequestFailureOnUI(failureResponse, identity);
        switch (identity) {
            // Only identity 505 gets handling beyond the superclass call.
            case 505:
                setRefreshEnable(true);
                // Undoes the load-more increment; page never drops below 1.
                if (page != 1) {
                    page--;
                }
                break;
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int identity) {
        super.onRequestSuccessOnUI(response, identity);
        switch (identity) {
            case 505:
                setRefreshEnable(true);
                ExchangeRecordInfos exchangeRecordInfos = (ExchangeRecordInfos) response.getData();
                // A null or empty data list falls to the else branch.
                if (exchangeRecordInfos.getData() != null && exchangeRecordInfos.getData().size() > 0) {
                    if (page == 1) {
                        getDataList().clear();
                    }
                    getDataList().addAll(exchangeRecordInfos.getData());
                    onDataChanged();
                    // Fewer rows than the page size marks the last page, e.g. 13 rows stops
                    // further load-more.
                    if (exchangeRecordInfos.getData().size() < 20) {
                        getAdapter().setLoadMoreEnabled(false);
                    }
                } else {
                    // Steps page back so the page that came back empty is not counted as loaded.
                    if (page != 1) {
                        page--;
                    }
                    onDataChanged();
                    getAdapter().setLoadMoreEnabled(false);
                }
                break;
        }
    }

    public static class ExchangeRecordItemBinder extends BaseRecyclerAdapter<ExchangeRecordInfo, ExchangeRecordHolder>
            implements View.OnClickListener {

        /**
         * Used for image loading, navigation, the clipboard and toasts.
         */
        public Context context;

        public ExchangeRecordItemBinder(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ExchangeRecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
            return new ExchangeRecordHolder(inflater.inflate(com.fenrelor.syb.R.layout.item_credits_exchange_record, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ExchangeRecordHolder holder, @NonNull ExchangeRecordInfo item) {
            holder.bindItem(item);
            // Applies the record's own expand flag without animation, so a recycled holder does
            // not keep the previous row's open or closed state.
            holder.expandableLayout.setExpanded(item.isExpand(), false);
            // The binder itself is the one listener for every row; onClick tells rows apart by the
            // tags the holder sets.
            holder.setOnClickListener(com.fenrelor.syb.R.id.cover_container, this);
            holder.setOnClickListener(com.fenrelor.syb.R.id.btn_check, this);
            holder.setOnClickListener(R.id.btn_copy, this);

            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, item.getImageUrl(), (SimpleDraweeView) holder.getView(com.fenrelor.syb.R.id.img_cover));

            holder.setText(com.fenrelor.syb.R.id.txt_title, item.getTitle());
            holder.setText(com.fenrelor.syb.R.id.txt_time, "兑换：" + TimeUtil.formatTime(item.getCtime()));

            // All three detail blocks are hidden first because holders are reused; at most one is
            // shown below, and a type other than 1, 2 or 3 shows none.
            holder.getView(com.fenrelor.syb.R.id.coupon_container).setVisibility(View.GONE);
            holder.getView(com.fenrelor.syb.R.id.address_container).setVisibility(View.GONE);
            holder.getView(com.fenrelor.syb.R.id.card_container).setVisibility(View.GONE);

            if (item.getType() == 1) {
                // 优惠卷
                holder.getView(com.fenrelor.syb.R.id.coupon_container).setVisibility(View.VISIBLE);
                holder.setText(com.fenrelor.syb.R.id.content_coupon, item.getDescription());
            } else if (item.getType() == 2) {
                // 地址
                holder.getView(com.fenrelor.syb.R.id.address_container).setVisibility(View.VISIBLE);
                holder.setText(com.fenrelor.syb.R.id.content_address, item.getDescription());
            } else if (item.getType() == 3) {
                // 卡密
                holder.getView(com.fenrelor.syb.R.id.card_container).setVisibility(View.VISIBLE);
                holder.setText(com.fenrelor.syb.R.id.content_card, "卡密：" + item.getDescription());
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.fenrelor.syb.R.id.cover_container:
                    // The holder is the tag, set once in its constructor.
                    if (v.getTag() instanceof ExchangeRecordHolder) {
                        ExpandableLayout el = ((ExchangeRecordHolder) v.getTag()).expandableLayout;
                        // Toggles with animation, unlike the unanimated restore in
                        // onBindViewHolder.
                        if (el.isExpanded()) {
                            el.collapse();
                        } else {
                            el.expand();
                        }
                    }
                    break;

                case com.fenrelor.syb.R.id.btn_check:
                    // The tagged record is only checked for type; navigation does not depend on
                    // which row was tapped.
                    if (v.getTag() instanceof ExchangeRecordInfo) {
                        // 去查看
                        NavigationUtil.getInstance().toCouponList(context);
                    }
                    break;

                case R.id.btn_copy:
                    if (v.getTag() instanceof ExchangeRecordInfo) {
                        // 复制
                        ExchangeRecordInfo infoCopy = (ExchangeRecordInfo) v.getTag();
                        // Copies the bare description, without the prefix the card row displays.
                        UiUtils.copyToClipboard(context, infoCopy.getDescription());
                        UiUtils.showToast(context, "卡密复制成功");
                    }
                    break;
            }
        }
    }

    /**
     * Caches the expandable block and its icon. It keeps the record currently bound to it, and its
     * tags let the shared click listener find the right row.
     */
    public static class ExchangeRecordHolder extends BaseViewHolder {
        public ExpandableLayout expandableLayout;
        public ImageView expandIcon;

        public ExchangeRecordInfo item;

        public ExchangeRecordHolder(View itemView) {
            super(itemView);
            this.expandableLayout = (ExpandableLayout) itemView.findViewById(com.fenrelor.syb.R.id.expandable_layout);
            this.expandIcon = (ImageView) itemView.findViewById(com.fenrelor.syb.R.id.icon_expand);
            // 改变锚点
            expandIcon.setPivotX(expandIcon.getDrawable().mutate().getIntrinsicWidth() / 2);
            expandIcon.setPivotY(expandIcon.getDrawable().mutate().getIntrinsicHeight() / 2);
            expandableLayout.setInterpolator(new AccelerateDecelerateInterpolator());
            expandableLayout.setOnExpansionUpdateListener(new ExchangeRecordExpansionListener(this));
            // Set once because the holder tag never changes when the holder is rebound.
            itemView.findViewById(com.fenrelor.syb.R.id.cover_container).setTag(this);
        }

        public void bindItem(ExchangeRecordInfo item) {
            this.item = item;
            // Retagged on every bind because the record changes each time the holder is reused.
            itemView.findViewById(com.fenrelor.syb.R.id.btn_check).setTag(this.item);
            itemView.findViewById(R.id.btn_copy).setTag(this.item);
        }
    }
}
