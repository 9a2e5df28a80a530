/*
 * Runs a payment dialog for an in-game purchase: it shows the item's price, discount text, a
 * coupon list, the wallet deduction and the amount still due, then submits the order through
 * AppService for the chosen channel. setPayInfo must be called before the view is created, because
 * onViewCreated reaches initView, which reads payInfo with no null check. initView fills the
 * views, loadCoupons builds the list rows and picks a default coupon, and updatePriceDetails
 * splits the price across coupon, wallet and remaining fee, writing each share back into the
 * PayInfo. A pay button goes to submitOrder, or first to a password dialog when wallet money is
 * spent. Listener classes reach this state through the static accessors, and both slide animations
 * share the animating flag and slideOffset.
 */
package com.fenrelor.syb.client.h5g;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.widget.dialog.BaseDialogFragment;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.AppService;
import unnamed.ChannelReaderUtil;
import unnamed.CouponClickListener;
import unnamed.CouponItemClickListener;
import unnamed.DialogBuilder;
import unnamed.DialogBuilder3;
import unnamed.H5PayResultCallback;
import unnamed.MGPayBackKeyListener;
import unnamed.PayCenterAnimatorListener;
import unnamed.PayCenterAnimatorListener2;
import unnamed.PayCenterDialogClickListener;
import unnamed.PayDialogClickListener;
import unnamed.PayPasswordInputListener;
import unnamed.PropsService;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TimeUtil;
import unnamed.UiUtils;
import unnamed.VerifyPayPasswordCallback;

public class MGPayCenterFragment extends BaseDialogFragment implements View.OnClickListener {

    //支付信息
    public PayInfo payInfo;

    //状态
    public int state;

    public TextView titleView;

    //左右滑动偏移量
    public float slideOffset = 0;

    //动画进行中
    public boolean animating = false;

    //容器
    public View payContainer;

    //优惠标签
    public TextView tipDiscountView;
    //支付优惠前的商品价格
    public TextView goodsPriceView;
    //会员优惠显示
    public TextView discountView;
    //优惠券价格
    public TextView couponPriceView;
    //选择优惠券按钮
    public RoundTextView selectCouponButton;
    //钱包价格
    public TextView walletPriceView;
    //剩余需支付价格
    public TextView remainFeeView;

    //微信支付按钮
    public RoundTextView wechatPayButton;

    //支付宝支付按钮
    public RoundTextView alipayButton;

    //零币支付按钮
    public RoundTextView rcoinPayButton;

    //优惠券列表
    public ListView couponListView;

    //用户选中的优惠券
    public CouponInfo selectedCoupon;

    //优惠券适配器
    public CouponAdapter couponAdapter;

    //优惠券列表数据
    public ArrayList<CouponItem> couponItems;

    //无可用优惠券提示
    public TextView noCouponTipView;

    //子用户ID
    public String childUserId;

    //用户信息
    public AuthInfo authInfo;

    /**
     * Read once from the auth info when the view is created. With it set, spending any wallet
     * money first requires the password dialog.
     */
    public boolean hasPayPassword;

    /**
     * Built on the first password prompt and reused afterwards, so the same dialog instance
     * appears on each later prompt.
     */
    public DialogBuilder passwordDialog;

    // Static accessors used by the helper classes (listeners and callbacks).

    public static PayInfo getPayInfo(MGPayCenterFragment fragment) {
        return fragment.payInfo;
    }

    public static int getState(MGPayCenterFragment fragment) {
        return fragment.state;
    }

    public static void setState(MGPayCenterFragment fragment, int state) {
        fragment.state = state;
    }

    public static void setAnimating(MGPayCenterFragment fragment, boolean animating) {
        fragment.animating = animating;
    }

    public static void setSelectedCoupon(MGPayCenterFragment fragment, CouponInfo coupon) {
        fragment.selectedCoupon = coupon;
    }

    public static void slideIn(MGPayCenterFragment fragment) {
        fragment.slideIn();
    }

    public static void updatePriceDetails(MGPayCenterFragment fragment) {
        fragment.updatePriceDetails();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_fragment_paycenter, container, false);
        return view;
    }

    /**
     * Reports a user cancel on every dismissal that reaches this callback. That includes the close
     * button and the early dismiss when the login check fails.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //用户取消支付
        ServiceLocator.get(AppService.class).userCancelPay();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fixes the dialog width at 320dp and keeps the height the window already has.
            dialog.getWindow().setLayout(UiUtils.dipToPx(getActivity(), 320), getDialog().getWindow().getAttributes().height);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取子用户账号
        childUserId = getArguments().getString("key_children_id");

        setCancelOnTouchOutside(false);
        setCancelable(false);

        //登录态过期，判断是否需要重新登录，如果需要则直接关闭支付中心
        if (ServiceLocator.get(AppService.class).checkLoginStatusAndNotify()) {
            dismiss();
            return;
        }

        //更新添加了支付中心的Activity
        ServiceLocator.get(AppService.class).updatePaymentActivity(getActivity());

        //初始化用户信息
        authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();

        //判断用户是否设置支付密码
        hasPayPassword = authInfo.getHasPayPassword();

        initView(view);
        // The back-key listener is installed after initView, so it can rely on the views and
        // payInfo already being set.
        getDialog().setOnKeyListener(new MGPayBackKeyListener(this));
    }

    public final void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title_content);
        titleView.setText("游戏充值");
        view.findViewById(R.id.img_close).setOnClickListener(this);

        payContainer = view.findViewById(R.id.container_pay_center);
        tipDiscountView = (TextView) view.findViewById(R.id.tip_discount);
        goodsPriceView = (TextView) view.findViewById(R.id.goods_price);
        discountView = (TextView) view.findViewById(R.id.txt_discount);
        couponPriceView = (TextView) view.findViewById(R.id.price_coupon);
        selectCouponButton = (RoundTextView) view.findViewById(R.id.btn_select_coupon);
        walletPriceView = (TextView) view.findViewById(R.id.price_wallet);
        remainFeeView = (TextView) view.findViewById(R.id.remain_fee);
        wechatPayButton = (RoundTextView) view.findViewById(R.id.btn_wechat_pay);
        alipayButton = (RoundTextView) view.findViewById(R.id.btn_alipay);
        rcoinPayButton = (RoundTextView) view.findViewById(R.id.btn_rcoin_pay);
        couponListView = (ListView) view.findViewById(R.id.list_select_coupon);
        couponAdapter = new CouponAdapter(getContext());
        couponListView.setAdapter(couponAdapter);
        selectCouponButton.setOnClickListener(this);
        alipayButton.setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);
        rcoinPayButton.setOnClickListener(this);

        noCouponTipView = (TextView) view.findViewById(R.id.tip_no_coupon);
        // Order matters here. refreshDiscountTips and loadCoupons run first, and loadCoupons sets
        // the default selectedCoupon that updatePriceDetails reads. Without that order, the first
        // price breakdown would ignore the default coupon.
        refreshDiscountTips();
        loadCoupons();
        updatePriceDetails();

        //隐藏会员优惠
        tipDiscountView.setVisibility(View.GONE);
        selectCouponButton.setVisibility(View.GONE);
        view.findViewById(R.id.container_pay_coupon).setVisibility(View.GONE);
        discountView.setVisibility(View.GONE);
    }


    public final void slideOut() {
        if (animating) {
            return;
        }
        // Moves the container from its resting place to slideOffset, which is negative, so it
        // shifts left to bring the coupon list into view. slideIn plays the same 450ms motion in
        // reverse with a different end listener.
        ObjectAnimator anim = ObjectAnimator.ofFloat(payContainer, "translationX", 0, slideOffset);
        anim.setDuration(450);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new PayCenterAnimatorListener(this));
        // The flag is raised before start so that a second tap during the animation is ignored.
        animating = true;
        anim.start();
    }

    public final void slideIn() {
        if (animating) {
            return;
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(payContainer, "translationX", slideOffset, 0);
        anim.setDuration(450);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new PayCenterAnimatorListener2(this));
        animating = true;
        anim.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_coupon: {
                if (slideOffset == 0) {
                    // measure(0, 0) passes an unspecified spec in both directions, so the width is
                    // the content's natural width. The offset is integer half of it, negated: a
                    // width of 601 gives -300.
                    payContainer.measure(0, 0);
                    slideOffset = -payContainer.getMeasuredWidth() / 2;
                }
                slideOut();
            }
            break;
            case R.id.btn_wechat_pay: {
                selectPayChannel("WECHAT");
            }
            break;
            case R.id.btn_alipay: {
                selectPayChannel("ALIPAY");
            }
            break;
            case R.id.btn_rcoin_pay: {
                selectPayChannel("RCOIN");
            }
            break;
            case R.id.img_close: {
                dismiss();
            }
            break;
        }
    }

    /**
     * 选择支付渠道
     */
    public final void selectPayChannel(String payChannel) {
        payInfo.setPayChannel(payChannel);
        // walletSpend comes from the last updatePriceDetails run. The password is only asked when
        // the user has one and the wallet covers part of the price; otherwise the order goes
        // straight out with the chosen channel.
        if (hasPayPassword && payInfo.getWalletSpend() > 0) {
            showPasswordDialog();
        } else {
            submitOrder(payChannel);
        }
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * 加载优惠券信息
     */
    public final void loadCoupons() {
        // Rows are built in this order: one head row (type 0), each usable coupon (type 2), then,
        // only if unusable coupons exist, a divider (type 1) followed by each unusable coupon
        // (type 3). The head row is added even when there are no coupons at all.
        couponItems = new ArrayList<>();
        CouponItem head = new CouponItem();
        head.viewType = 0;
        couponItems.add(head);
        if ((payInfo.getDisableCoupons() == null || payInfo.getDisableCoupons().size() == 0) && (payInfo.getEnableCoupons() == null || payInfo.getEnableCoupons().size() == 0)) {
            //没有优惠券
            noCouponTipView.setVisibility(View.VISIBLE);
        } else if (payInfo.getDisableCoupons() != null && payInfo.getEnableCoupons() != null && payInfo.getDisableCoupons().size() == 0 && payInfo.getEnableCoupons().size() == 0) {
            //没有优惠券
            noCouponTipView.setVisibility(View.VISIBLE);
        } else {
            noCouponTipView.setVisibility(View.GONE);
            if (payInfo.getEnableCoupons() != null) {
                for (CouponInfo coupon : payInfo.getEnableCoupons()) {
                    CouponItem item = new CouponItem();
                    item.coupon = coupon;
                    item.viewType = 2;
                    couponItems.add(item);
                }
            }

            if (payInfo.getDisableCoupons() != null && payInfo.getDisableCoupons().size() > 0) {
                CouponItem divider = new CouponItem();
                divider.viewType = 1;
                couponItems.add(divider);

                for (CouponInfo coupon : payInfo.getDisableCoupons()) {
                    CouponItem item = new CouponItem();
                    item.coupon = coupon;
                    item.viewType = 3;
                    couponItems.add(item);
                }
            }
        }

        //默认选中第一张可用优惠券
        if (payInfo.getEnableCoupons() != null && payInfo.getEnableCoupons().size() > 0) {
            couponAdapter.selectedCouponId = payInfo.getEnableCoupons().get(0).getId();
            selectedCoupon = payInfo.getEnableCoupons().get(0);
        }
        couponAdapter.setItems(couponItems);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 显示折扣信息
     */
    public final void refreshDiscountTips() {
        SpannableString discountString;
        // Status 1 shows the tip_discount text with a "限时" prefix and the time left, statuses 2
        // and 3 use the gold-discount text with the time left, and any other status shows the
        // plain discount with no time. The time left is the discount end time minus the server
        // time.
        if (payInfo.getDiscountStatus() == 1) {
            String timeDesc = String.format(Locale.getDefault(), "  (剩余%s)", TimeUtil.formatRemaining(payInfo.getLimitDiscountEndTime() - payInfo.getServerTime()));
            String discount = "限时" + payInfo.getDiscount();
            discountString = new SpannableString(getString(R.string.tip_discount) + discount + "折" + timeDesc);
            // The spans assume the resource text before the discount is seven characters long. For
            // discount "限时8" (length 3), the red span covers indices 7 to 10. Index 10 is "折", and
            // the second span runs from 11 to 11 plus the length of timeDesc.
            discountString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discount.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            discountString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_sub_style_color)), discount.length() + 8, timeDesc.length() + 8 + discount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipDiscountView.setText(discountString);
        } else if (payInfo.getDiscountStatus() == 2 || payInfo.getDiscountStatus() == 3) {
            String timeDesc = String.format(Locale.getDefault(), "  (剩余%s)", TimeUtil.formatRemaining(payInfo.getLimitDiscountEndTime() - payInfo.getServerTime()));
            String discount = payInfo.getDiscount() + "";
            discountString = new SpannableString(getString(R.string.tip_gold_discount) + discount + "折" + timeDesc);
            discountString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discount.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            discountString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_sub_style_color)), discount.length() + 8, timeDesc.length() + 8 + discount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipDiscountView.setText(discountString);
        } else {
            String discount = payInfo.getDiscount() + "";
            discountString = new SpannableString(getString(R.string.tip_discount) + discount + "折");
            discountString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discount.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipDiscountView.setText(discountString);
        }
        goodsPriceView.setText(getString(R.string.str_price, payInfo.getCliPrice()));

        // A discount below 10 shows both discount views, for example 8. A value of 10 or more
        // hides them.
        tipDiscountView.setVisibility(payInfo.getDiscount() < 10 ? View.VISIBLE : View.GONE);
        discountView.setVisibility(payInfo.getDiscount() < 10 ? View.VISIBLE : View.GONE);

        // The comparison text is formatted with the original order price and the amount saved
        // (order price minus price). The strikethrough covers the formatted original price plus
        // the next four characters of that text.
        String priceString = getString(R.string.str_price_compare, payInfo.getCliOrderPrice(), (payInfo.getCliOrderPrice() - payInfo.getCliPrice()));
        String orignPrice = getString(R.string.str_price, payInfo.getCliOrderPrice());
        SpannableString spanString = new SpannableString(priceString);
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, 0, orignPrice.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountView.setText(spanString);
    }

    /**
     * viewType is 0 for the head row, 1 for the divider, 2 for a usable coupon and 3 for an
     * unusable one. coupon is only set for types 2 and 3.
     */
    static class CouponItem {
        public int viewType;
        public CouponInfo coupon;
    }

    /**
     * 显示密码框
     */
    public final void showPasswordDialog() {
        if (passwordDialog == null) {
            // The title, hint, button labels and numeric limits are passed as they are. Cancel and
            // confirm each get their own listener, and the input listener receives this fragment.
            passwordDialog = DialogBuilder3.create(getActivity(), "请输入支付密码",
                    "", "请输入6-16位支付密码", 0,
                    16, 129, "取消", "确认", new PayPasswordInputListener(this)).setNegativeButton("取消", new PayCenterDialogClickListener(this))
                    .setPositiveButton("确认", new PayDialogClickListener(this));
        }
        passwordDialog.show();
    }

    /**
     * 优惠券适配器
     */
    public class CouponAdapter extends BaseAdapter {

        public Context context;

        public List<CouponItem> items = new ArrayList<>();

        //选中的优惠券id
        public String selectedCouponId = "";
        public final MGPayCenterFragment fragment = MGPayCenterFragment.this;

        public static void setSelectedCouponId(CouponAdapter adapter, String id) {
            adapter.selectedCouponId = id;
        }

        public CouponAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<CouponItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // An adapter with null or empty items reports no rows, so the list shows nothing.
            if (items == null || items.size() == 0) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (items != null) {
                return items.get(position).viewType;
            }
            return super.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 0: {
                    HeadViewHolder holder;
                    // A recycled view is reused only if its tag holds the holder type this row
                    // needs. Otherwise a new view is inflated, so a coupon row's view never gets
                    // bound as a head row or the other way round.
                    if (convertView == null || !(convertView.getTag() instanceof HeadViewHolder)) {
                        convertView = View.inflate(context, R.layout.sdk_item_coupon_head, null);
                        holder = new HeadViewHolder(convertView);
                    } else {
                        holder = (HeadViewHolder) convertView.getTag();
                    }
                    // A new listener is attached on every bind of the head row, each one wrapping
                    // this adapter.
                    holder.selectNonCouponButton.setOnClickListener(new CouponClickListener(this));
                }
                break;
                case 1: {
                    // Divider rows are inflated fresh every time and carry no holder.
                    convertView = View.inflate(context, R.layout.sdk_item_coupon_divider, null);
                }
                break;
                case 2:
                case 3: {
                    CouponViewHolder holder;
                    if (convertView == null || !(convertView.getTag() instanceof CouponViewHolder)) {
                        convertView = View.inflate(context, R.layout.sdk_item_coupon_able, null);
                        holder = new CouponViewHolder(convertView);
                    } else {
                        holder = (CouponViewHolder) convertView.getTag();
                    }
                    CouponInfo coupon = items.get(position).coupon;

                    if (coupon != null) {
                        // Coupon amounts are stored in hundredths of the displayed unit, so an
                        // amount of 1000 displays as 10.
                        holder.amountView.setText(String.valueOf(coupon.getAmount() / 100));
                        holder.titleView.setText(coupon.getName());
                        holder.limitTimeView.setText("有效期：" + TimeUtil.formatDate(coupon.getEffectiveDate()) + " - " + TimeUtil.formatDate(coupon.getExpiryDate()));
                        // A BALANCE_COUPON always shows "无金额限制", whatever its limit amount. Other
                        // coupons show a threshold only when the limit is above zero.
                        if ("BALANCE_COUPON".equals(coupon.getType())) {
                            holder.couponTypeView.setText(R.string.coupon_type_balance);
                            holder.limitStatusView.setText("无金额限制");
                        } else {
                            if (coupon.getLimitAmount() > 0) {
                                //满减
                                holder.couponTypeView.setText(R.string.coupon_type_full_reduction);
                                // The cast applies to getLimitAmount before the division, so the
                                // division is integer: a limit of 5050 shows "满50元使用".
                                int face = (int) coupon.getLimitAmount() / 100;
                                holder.limitStatusView.setText("满" + face + "元使用");
                            } else {
                                //无门槛
                                holder.couponTypeView.setText(R.string.coupon_type_cash);
                                holder.limitStatusView.setText("无金额限制");
                            }
                        }

                        //可用优惠券显示使用按钮，选中的优惠券显示使用中
                        holder.selectButton.setVisibility(items.get(position).viewType == 2 ? View.VISIBLE : View.GONE);
                        // The id comparison drives the two looks: the selected coupon gets the
                        // accent border and a "使用中" label, and every other row gets the normal
                        // border and a "使用" label.
                        if (selectedCouponId.equals(coupon.getId())) {
                            holder.selectButton.setTextColor(getResources().getColor(R.color.d_gray_2));
                            holder.container.getDelegate().setStrokeColor(getResources().getColor(R.color.app_sub_style_color));
                            holder.selectButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.coupon_border_normal));
                            holder.selectButton.setText("使用中");
                        } else {
                            holder.selectButton.setTextColor(getResources().getColor(R.color.d_gray_1));
                            holder.container.getDelegate().setStrokeColor(getResources().getColor(R.color.coupon_border_normal));
                            holder.selectButton.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_style_color));
                            holder.selectButton.setText("使用");
                        }
                        // The row's view type is stored on the container, and the click listener
                        // receives this adapter and the row's coupon.
                        holder.container.setTag(getItemViewType(position));
                        holder.container.setOnClickListener(new CouponItemClickListener(this, coupon));
                    }
                }
                break;
            }
            return convertView;
        }
    }

    static class HeadViewHolder {
        public TextView selectNonCouponButton;

        /**
         * The holder stores itself as the view's tag, which is what getView's instanceof check
         * reads when a view is recycled.
         */
        public HeadViewHolder(View convertView) {
            selectNonCouponButton = (TextView) convertView.findViewById(R.id.btn_select_non_coupon);
            convertView.setTag(this);
        }
    }

    static class CouponViewHolder {
        public RoundRelativeLayout container;

        //面值
        public TextView amountView;
        //标题
        public TextView titleView;
        //有效期
        public TextView limitTimeView;
        //优惠券类型
        public TextView couponTypeView;
        //限制条件
        public TextView limitStatusView;
        //使用按钮
        public RoundTextView selectButton;

        /**
         * Looks up each coupon row view once and tags the row with this holder so recycled rows
         * skip the lookups.
         */
        public CouponViewHolder(@NonNull View convertView) {
            amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            limitStatusView = (TextView) convertView.findViewById(R.id.tv_limit_status);
            couponTypeView = (TextView) convertView.findViewById(R.id.tv_coupon_type);
            titleView = (TextView) convertView.findViewById(R.id.title_coupon);
            limitTimeView = (TextView) convertView.findViewById(R.id.tv_limit_time);
            selectButton = (RoundTextView) convertView.findViewById(R.id.btn_select);
            container = (RoundRelativeLayout) convertView.findViewById(R.id.container_pay_coupon_rr);
            convertView.setTag(this);
        }
    }

    /**
     * Splits the item price into coupon, wallet and remaining shares and writes each into payInfo.
     * For example, with a price of 30, a coupon amount of 1000 and a wallet of 15, the coupon
     * takes 10 and the wallet 15. That leaves 5, so the WeChat and Alipay buttons show. With a
     * wallet of 25, the wallet takes 20 and nothing remains, so only the RCOIN button shows.
     */
    public final void updatePriceDetails() {
        double couponSpend = 0;
        double walletSpend = 0;

        payInfo.setCouponSpend(0);
        // The remaining fee is reset to the full price first, because the coupon check below reads
        // it. Without the reset, that check would compare against the fee left from the previous
        // run.
        payInfo.setRemainFee(payInfo.getCliPrice());
        if (selectedCoupon != null) {
            //使用代金券的金额
            if (selectedCoupon.getAmount() > payInfo.getRemainFee() * 100.0) {
                //优惠金额不能大于商品金额
                couponSpend = payInfo.getRemainFee();
            } else {
                couponSpend = selectedCoupon.getAmount() / 100;
            }

            couponPriceView.setText(String.format(Locale.getDefault(), "-￥%.2f", couponSpend));
            payInfo.setCouponSpend(couponSpend);
        } else {
            payInfo.setCouponSpend(0);
            couponPriceView.setText(String.format(Locale.getDefault(), "-￥%.2f", 0f));
        }


        // The wallet pays whatever the coupon leaves, up to its balance. It never pays more than
        // price minus coupon, so the remaining fee cannot drop below zero.
        if (payInfo.getCliPrice() - payInfo.getCouponSpend() > payInfo.getWallet()) {
            //钱包余额小于需要支付的金额，需要多余的需要钱包价格抵消
            walletSpend = payInfo.getWallet();
        } else {
            //钱包余额全部抵消
            walletSpend = payInfo.getCliPrice() - payInfo.getCouponSpend();
        }
        walletPriceView.setText(String.format(Locale.getDefault(), "-￥%.2f", walletSpend));

        payInfo.setWalletSpend(walletSpend);

        //计算需要微信支付或者支付宝支付的价格
        double remainFee = payInfo.getCliPrice() - payInfo.getCouponSpend() - walletSpend;
        payInfo.setRemainFee(remainFee);

        // When money is still owed, the external payment buttons show and the wallet line uses
        // normal styling. When nothing is owed, the wallet total is shown large and bold without
        // the minus sign, and only the RCOIN button stays visible.
        if (remainFee > 0) {
            remainFeeView.setText(String.format(Locale.getDefault(), "￥%.2f", remainFee));
            payContainer.findViewById(R.id.container_remain_fee).setVisibility(View.VISIBLE);
            walletPriceView.setTextColor(getResources().getColor(R.color.d_gray_1));
            walletPriceView.setTextSize(14);
            walletPriceView.getPaint().setFakeBoldText(false);
            alipayButton.setVisibility(View.VISIBLE);
            wechatPayButton.setVisibility(View.VISIBLE);
            rcoinPayButton.setVisibility(View.GONE);
        } else {
            walletPriceView.setText(String.format(Locale.getDefault(), "￥%.2f", walletSpend));
            remainFeeView.setText(String.format(Locale.getDefault(), "-￥%.2f", remainFee));
            payContainer.findViewById(R.id.container_remain_fee).setVisibility(View.GONE);
            walletPriceView.setTextColor(getResources().getColor(R.color.app_sub_style_color));
            walletPriceView.setTextSize(20);
            walletPriceView.getPaint().setFakeBoldText(true);
            alipayButton.setVisibility(View.GONE);
            wechatPayButton.setVisibility(View.GONE);
            rcoinPayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证用户支付密码是否正确
     */
    public final void verifyPayPassword(String password) {
        UiUtils.showLoadingDefault(getActivity());
        // Shows a loading state before the request. The fragment is passed twice to the callback,
        // which handles the verification result.
        ServiceLocator.get(PropsService.class).requestVerifyPayPassword(getActivity(), password, new VerifyPayPasswordCallback(this, this));
    }

    /**
     * 网游提交订单
     */
    public final void submitOrder(String channel) {
        UiUtils.showLoadingDefault(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("gameId", "" + payInfo.getGameId());
        // A type of 0 is sent as "CAT_FISHING"; any other type is sent as its number in text.
        params.put("type", payInfo.getType() == 0 ? "CAT_FISHING" : "" + payInfo.getType());
        params.put("payChannel", channel);
        params.put("outTradeNo", payInfo.getOrderNo());
        params.put("inventoryId", payInfo.getInventoryId() + "");
        params.put("inventoryName", payInfo.getInventoryName() + "");
        params.put("price", payInfo.getCliPrice() + "");
        params.put("userId", authInfo.getUserID());
        params.put("userName", authInfo.getUserName());
        params.put("accessToken", authInfo.getAccessToken());
        params.put("osType", "a");
        params.put("childUserId", childUserId);
        params.put("inventoryName", "猫粮充值");
        // The channel comes from the auth info when it is not empty, and otherwise from
        // ChannelReaderUtil.
        params.put("channelId", (!StringUtils2.isEmpty(authInfo.getChannel())) ? authInfo.getChannel() : ChannelReaderUtil.getChannel());

        //判断是否使用优惠券
        if (selectedCoupon != null) {
            params.put("couponId", selectedCoupon.getId());
            params.put("amount", String.valueOf(selectedCoupon.getAmount() / 100));
        }
        // The result callback receives the fragment twice and the pay channel, so it knows which
        // channel was used.
        ServiceLocator.get(AppService.class).mgOrderPay(params, new H5PayResultCallback(this, this, channel));
    }

}
