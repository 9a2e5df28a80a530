/*
 * Shows the coupon list for one game. onCreate takes the game id and name from the fragment
 * arguments, and the list is requested once the activity is created. Responses come back through a
 * CouponListCallback3 built with this fragment. Each CouponActInfo row is drawn by the inner
 * CouponItemProvider, which getClassProvider registers. The provider also handles clicks: the
 * claim button either sends a guest to login or asks CouponService for the coupon by rule id or
 * activity id, and a row click opens a detail dialog.
 */
package com.fenrelor.syb.client.game.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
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

import unnamed.BackPressable;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.AccountApi;
import unnamed.CouponGainCallback;
import unnamed.CouponListCallback3;
import unnamed.CouponService;
import unnamed.DialogBuilder3;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

public class GCouponListFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements BackPressable {

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
        String title;
        if (gameName != null) {
            title = gameName + "优惠券";
        } else {
            title = "优惠券";
        }
        titleBar.setTitle(title);
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a missing game id reads as 0 and a missing name
        // leaves gameName null.
        Bundle bundle = getArguments();
        gameId = bundle.getInt("extra_game_id", 0);
        gameName = bundle.getString("extra_game_name");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The refresh indicator starts before the request, so the list shows loading until the
        // callback delivers data.
        setEmptyView("暂无优惠券");
        startRefresh();
        requestData();
    }

    private void requestData() {
        CouponService service = ServiceLocator.get(CouponService.class);
        service.requestGameCouponList(gameId, new CouponListCallback3(this,this));
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    public TTDataListView obtainTTDataList(View contentContainer) {
        TTDataListView rvList = (TTDataListView) contentContainer.findViewById(R.id.recycler_view);
        int px5 = UiUtils.dipToPx(getContext(), 5);
        int px25 = UiUtils.dipToPx(getContext(), 25);
        // With clipping off, rows scroll through the 25dp top and 5dp side padding instead of
        // being cut at the padded edge.
        rvList.getRecyclerView().setClipToPadding(false);
        rvList.getRecyclerView().setPadding(px5, px25, px5, 0);
        return rvList;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Rows whose class is CouponActInfo are bound by CouponItemProvider, and no other row type
        // is registered.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(CouponActInfo.class, new CouponItemProvider());
        return map;
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    /**
     * Binds coupon rows and is the click listener for both the whole row and its claim button,
     * telling them apart by view id in onClick. It keeps one span builder and one size span,
     * shared by every row it binds.
     */
    public class CouponItemProvider extends BaseRecyclerAdapter<CouponActInfo, BaseViewHolder> implements View.OnClickListener {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
            return new BaseViewHolder(layoutInflater.inflate(com.fenrelor.syb.R.layout.item_game_coupon_nail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CouponActInfo data) {
            // The row keeps its coupon as tag, so onClick can recover it without a position
            // lookup.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(data);
            //优惠
            TextView amount = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.amount);
            //使用条件
            TextView limitStatus = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.limit_status);
            //名称
            TextView nameTv = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.name);
            //过期时间
            TextView due = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.due_time);
            //其他描述
            TextView tvDesc = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.desc);
            //领取按钮
            TextView tvGet = (TextView) holder.itemView.findViewById(com.fenrelor.syb.R.id.game_pkg_get);


            // Claimed coupons drop the button's listener so tapping it sends nothing, and the
            // selected state marks them. Unclaimed ones get the coupon as tag for onClick.
            if (data.isGained()) {
                //已领取
                tvGet.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_status_gained));
                tvGet.setOnClickListener(null);
                tvGet.setSelected(true);
            } else {
                //去领取
                tvGet.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_status_go_gain));
                tvGet.setTag(data);
                tvGet.setSelected(false);
                tvGet.setOnClickListener(this);
            }
            //这里对金额进行四舍五入
            long originAmount = data.getAmount();
            String amountString;
            // The amount is divided by 100. Values up to 100 with a remainder keep one decimal: 50
            // gives 0.5 * 10 = 5, rounded to 5, shown as 0.5. Otherwise the result is rounded to a
            // whole number: 1250 gives 12.5, shown as 13, and 100 gives 1.
            if (originAmount <= 100 && originAmount%100 != 0) {
                amountString = Math.round(originAmount / 100F * 10) / 10F + "";
            } else {
                amountString = Math.round(originAmount / 100F) + "";
            }
            // Strings longer than three characters, such as 1000, use the t8 text size; shorter
            // ones like 0.5 or 13 use t10.
            if (amountString.length() > 3) {
                amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(com.fenrelor.syb.R.dimen.text_size_t8));
            } else {
                amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(com.fenrelor.syb.R.dimen.text_size_t10));
            }
            // The builder and the t5 span are made on the first bind and reused for later rows, so
            // the builder is cleared and refilled each time rather than rebuilt.
            if (amountText == null) {
                amountText = new SpannableStringBuilder(ResourceUtil.getString(com.fenrelor.syb.R.string.rmb_price_hint, amountString));
                sizeSpan = new AbsoluteSizeSpan((int) ResourceUtil.getDimension(com.fenrelor.syb.R.dimen.text_size_t5));
            } else {
                amountText.clear();
                amountText.append(ResourceUtil.getString(com.fenrelor.syb.R.string.rmb_price_hint, amountString));
            }
            // The t5 size applies only to the first character of the formatted amount text.
            amountText.setSpan(sizeSpan, 0, 1, 0);
            amount.setText(amountText);
            nameTv.setText(data.getCouponName());
            // A zero limit amount shows the unlimited hint; any other value is shown through its
            // string form.
            if (data.getLimitAmountByLong() != 0) {
                limitStatus.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_limit_hint,data.getLimitAmountByString()));
            } else {
                limitStatus.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_unlimited_hint));
            }
            due.setText(ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_due_time_game_detail, TimeUtil.formatDueTime(data.getEndTime())));
            // Only non-splittable coupons show their summary, matching the extra note the dialog
            // adds for them.
            if (data.isSplitable()) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(data.getSummary());
            }
        }

        @Override
        public void onClick(View v) {
            // The claim button and the row share this listener, so the view id decides the action,
            // and other ids are ignored.
            int id = v.getId();
            if (id == com.fenrelor.syb.R.id.game_pkg_get) {
                CouponActInfo tag = (CouponActInfo) v.getTag();
                // Guests are sent to login and no request is made. Signed-in users see the loading
                // indicator until CouponGainCallback, given this provider and the coupon, handles
                // the answer.
                if (ServiceLocator.get(AccountApi.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(GCouponListFragment.this.getActivity(), true);
                } else {
                    UiUtils.showLoadingDefault(GCouponListFragment.this.getActivity());
                    CouponGainCallback callback = new CouponGainCallback(this, tag);
                    // Splittable coupons are claimed by rule id and the others by activity id,
                    // both through the same callback.
                    if (tag.isSplitable()) {
                        ServiceLocator.get(CouponService.class).getGameCouponDetach(tag.getRuleId(), callback);
                    } else {
                        ServiceLocator.get(CouponService.class).getGameCouponComposite(tag.getActId(), callback);
                    }
                }
            } else if (id == com.fenrelor.syb.R.id.item) {
                CouponActInfo tag = (CouponActInfo) v.getTag();
                showCouponDialog(tag);
            }
        }

        public SpannableStringBuilder amountText;
        public AbsoluteSizeSpan sizeSpan;

        /**
         * Builds the message from the activity title, the summary and the detailed due time. For
         * non-splittable coupons it appends a note saying the coupon belongs to that activity,
         * covers coupons for several games, and can be viewed under the user's coupon page.
         */
        public final void showCouponDialog(CouponActInfo coupon) {
            String message = ResourceUtil.getString(com.fenrelor.syb.R.string.game_detail_coupon_dialog_hint,coupon.getActTitle(), coupon.getSummary(),
                    ResourceUtil.getString(com.fenrelor.syb.R.string.coupon_due_time_game_detail,TimeUtil.formatDueTimeDetail(coupon.getEndTime())))
                    + (coupon.isSplitable() ? "" : String.format(Locale.CHINESE, "该优惠券归属%s,包含多款游戏优惠券，可到\"我的-优惠券\"查看详情。", coupon.getActTitle()));
            DialogBuilder3.create(GCouponListFragment.this.getActivity(),coupon.getCouponName(),message,null).show();
        }
    }

    public String gameName;
    public int gameId;

    @Override
    public boolean onBackPressed(Activity activity) {
        // Passes 0 for both animations so the transition that follows has none, then returns false
        // to the BackPressable caller.
        activity.overridePendingTransition(0,0);
        return false;
    }

    public List<CouponActInfo> couponList;
}
