package com.fenrelor.syb.client.game.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AccountApi;
import unnamed.BackPressable;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CouponGainCallback;
import unnamed.CouponListCallback;
import unnamed.CouponService;
import unnamed.DialogBuilder3;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

public class BGCouponListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements BackPressable {
    /**
     * Read from the fragment arguments. It is used in the title and passed to the coupon request.
     */
    public String gameName;
    public int gameId;
    public List<CouponActInfo> couponList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments. A missing game id becomes 0.
        gameId = bundle.getInt("extra_game_id", 0);
        gameName = bundle.getString("extra_game_name");
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> linkedHashMap = new LinkedHashMap<>();

        // The list renders only CouponActInfo items, each through CouponAdapter.
        linkedHashMap.put(CouponActInfo.class, new CouponAdapter());

        return linkedHashMap;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
        // Without a game name, the title is just the coupon label.
        String title = gameName != null ? (gameName + "优惠券") : "优惠券";
        titleBar.setTitle(title);
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView listView = (TTDataListView) rootView.findViewById(R.id.recycler_view);
        int paddingLRLeft = UiUtils.dipToPx(getContext(), 5);
        int topPadding = UiUtils.dipToPx(getContext(), 25);
        // With clipToPadding off, rows scroll through the 25 dp top padding instead of being
        // clipped at it.
        listView.getRecyclerView().setClipToPadding(false);
        listView.getRecyclerView().setPadding(paddingLRLeft, topPadding, paddingLRLeft, 0);
        return listView;
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity fragmentActivity) {
        return new TitleBarConfig(fragmentActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无优惠券");
        startRefresh();
        // Loads once when the activity is created. CouponListCallback gets this fragment twice and
        // delivers the result.
        requestData();
    }

    private void requestData() {
        ServiceLocator.get(CouponService.class).requestBGameCouponList(gameId, gameName, new CouponListCallback(this, this));
    }

    @Override
    public void onListRefresh(@Nullable List dataList) {
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Disables the exit transition animation before returning false.
        activity.overridePendingTransition(0, 0);
        return false;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    public class CouponAdapter extends BaseRecyclerAdapter<CouponActInfo, BaseViewHolder> implements View.OnClickListener {
        /**
         * Shared by every binding of this adapter. The builder is cleared and refilled for each
         * row instead of being reallocated.
         */
        public SpannableStringBuilder amountText;
        public AbsoluteSizeSpan amountSpan;

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new BaseViewHolder(inflater.inflate(com.fenrelor.syb.R.layout.item_game_coupon_nail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CouponActInfo couponActInfo) {
            // Each row and its claim button carry the bound CouponActInfo as a tag, which onClick
            // reads back.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(couponActInfo);

            TextView amount = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.amount);
            TextView limit = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.limit_status);
            TextView name = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.name);
            TextView time = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.due_time);
            TextView desc = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.desc);
            TextView get = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.game_pkg_get);

            // Gained coupons show the gained label with no click listener, so the button can no
            // longer start a claim. Ungained ones show the claim label and route taps to onClick.
            if (couponActInfo.isGained()) {
                get.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_status_gained));
                get.setOnClickListener(null);
                get.setSelected(true);
            } else {
                get.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_status_go_gain));
                get.setTag(couponActInfo);
                get.setSelected(false);
                get.setOnClickListener(this);
            }

            long amountValue = couponActInfo.getAmount();
            String amountStr = "";
            // The value is divided by 100. Values above 100 or exact multiples of 100 are rounded
            // to a whole number, for example 2000 gives "20" and 250 gives "3". Smaller values
            // keep one decimal, for example 50 gives "0.5".
            if (amountValue > 100 || amountValue % 100 == 0) {
                amountStr += Math.round((amountValue / 100F));
            } else {
                amountStr += (Math.round((amountValue / 100F) * 10) / 10F);
            }
            if (amountText == null) {
                amountText = new SpannableStringBuilder(ResourceUtil.formatString(com.fenrelor.syb.R.string.rmb_price_hint, amountStr));
                amountSpan = new AbsoluteSizeSpan((int) ResourceUtil.getDimension(com.fenrelor.syb.R.dimen.text_size_t5));
            } else {
                amountText.clear();
                amountText.append(ResourceUtil.formatString(com.fenrelor.syb.R.string.rmb_price_hint, amountStr));
            }
            // Resizes only the first character of the formatted price string to the text_size_t5
            // dimension.
            amountText.setSpan(amountSpan, 0, 1, 0);
            amount.setText(amountText);
            name.setText(couponActInfo.getCouponName());
            // A limit of 0 shows the unlimited hint. Any other value shows the limit string.
            if (couponActInfo.getLimitAmountByLong() != 0) {
                limit.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.coupon_limit_hint, couponActInfo.getLimitAmountByString()));
            } else {
                limit.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_unlimited_hint));
            }
            time.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.coupon_due_time_game_detail, TimeUtil.formatDateTime(couponActInfo.getEndTime())));
            // Splittable coupons hide the summary. Others show it.
            if (couponActInfo.isSplitable()) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(couponActInfo.getSummary());
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Claim button: guests are sent to login. Other users see a loading indicator
                // while the coupon is requested, by rule id if it is splittable and by act id if
                // not. CouponGainCallback gets both the adapter and the coupon.
                case com.fenrelor.syb.R.id.game_pkg_get:
                    CouponActInfo couponActInfo = (CouponActInfo) view.getTag();
                    if (ServiceLocator.get(AccountApi.class).isGuest()) {
                        NavigationUtil.getInstance().toLogin(getActivity(), true);
                    } else {
                        UiUtils.showLoadingDefault(getActivity());
                        CouponGainCallback callback = new CouponGainCallback(this, couponActInfo);
                        if (couponActInfo.isSplitable()) {
                            ServiceLocator.get(CouponService.class).getGameCouponDetach(couponActInfo.getRuleId(), callback);
                        } else {
                            ServiceLocator.get(CouponService.class).getGameCouponComposite(couponActInfo.getActId(), callback);
                        }
                    }
                    break;
                // A tap on the row itself opens the detail dialog for its coupon.
                case com.fenrelor.syb.R.id.item:
                    showDetailDialog((CouponActInfo) view.getTag());
                    break;
            }
        }

        public final void showDetailDialog(CouponActInfo couponActInfo) {
            String msg = "";
            // Fills the dialog hint with the act title, the summary and the formatted end date.
            // The row uses formatDateTime, but this uses formatDate.
            msg += ResourceUtil.formatString(com.fenrelor.syb.R.string.game_detail_coupon_dialog_hint, couponActInfo.getActTitle(), couponActInfo
                    .getSummary(), ResourceUtil.formatString(com.fenrelor.syb.R.string.coupon_due_time_game_detail, TimeUtil.formatDate(couponActInfo
                    .getEndTime())));
            // Non-splittable coupons get an extra sentence naming the act title.
            msg += couponActInfo.isSplitable() ? "" : String.format(Locale.CHINESE, "该优惠券归属%s,包含多款游戏优惠券，可到\"我的-优惠券\"查看详情。", couponActInfo.getActTitle());
            CharSequence title = couponActInfo.getCouponName();
            DialogBuilder3.create(getActivity(), title, (CharSequence) msg, (CharSequence) null).show();
        }
    }
}
