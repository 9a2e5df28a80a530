/*
 * Shows a fixed-width, non-cancellable payment dialog for one order. It reads a PayInfo from its
 * arguments, lists usable and unusable coupons, and recomputes the coupon, discount and wallet
 * amounts whenever the selection changes. updatePrices writes every derived amount back into the
 * shared PayInfo, and pay and submitOrder later read the wallet spend and the selected coupon from
 * it. The coupon button slides the content container left by half its width to reveal the coupon
 * list, and back slides it again, with the animating flag blocking overlapping slides. Payment
 * either goes straight to the order service or first prompts for and verifies the pay password,
 * and results are handed to separate callback objects.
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
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelor.syb.R;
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
import unnamed.CouponClickListener2;
import unnamed.CouponResetClickListener;
import unnamed.DialogBuilder;
import unnamed.DialogBuilder3;
import unnamed.PayCenterAnimListener;
import unnamed.PayCenterClickListener;
import unnamed.PayCenterDialogListener;
import unnamed.PayCenterEditListener;
import unnamed.PayCenterKeyListener;
import unnamed.PayCenterSlideBackListener;
import unnamed.PayPasswordCallback;
import unnamed.PayResultCallback;
import unnamed.PropsService;
import unnamed.ServiceLocator;
import unnamed.TimeUtil;
import unnamed.UiUtils;

/**
 * 支付中心弹窗
 */

public class PayCenterFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 交易信息
     */
    public PayInfo payInfo;

    /**
     * 钱包是否有支付密码
     */
    public boolean hasPayPassword;

    /**
     * 当前显示的页面，0 为支付页
     */
    public int pageIndex;

    /**
     * The sliding content area: slideOut and slideIn move it horizontally, and updatePrices looks
     * up the remaining-fee row inside it.
     */
    public View containerView;
    public TextView tipDiscount;
    public TextView goodsPrice;
    public TextView discountText;
    public TextView couponPriceText;
    public RoundTextView couponButton;
    public TextView walletPriceText;
    public TextView remainFeeText;
    public RoundTextView wechatPayButton;
    public RoundTextView alipayButton;
    public RoundTextView rcoinPayButton;
    public TextView titleText;
    public View imgBack;

    public ListView couponList;

    /**
     * The adapter holds couponItems itself rather than a copy, so both refer to the same rows
     * after loadCoupons.
     */
    public CouponAdapter couponAdapter;
    public ArrayList<CouponItem> couponItems;

    /**
     * 无可用优惠券提示
     */
    public TextView noCouponTip;

    /**
     * 当前选中的优惠券
     */
    public CouponInfo selectedCoupon;

    /**
     * 是否正在执行动画
     */
    public boolean animating = false;

    /**
     * 支付密码弹窗
     */
    public DialogBuilder passwordDialog;

    /**
     * Horizontal slide distance, negative so the content moves left. It stays zero until the
     * coupon button is first pressed.
     */
    public float slideOffset = 0f;

    /**
     * Static pass-throughs to the fragment's fields and steps, for code that holds only a fragment
     * reference. The setters return the value they store.
     */
    public static int getPageIndex(PayCenterFragment fragment) {
        return fragment.pageIndex;
    }

    public static void doSlideIn(PayCenterFragment fragment) {
        fragment.slideIn();
    }

    public static void doUpdatePrices(PayCenterFragment fragment) {
        fragment.updatePrices();
    }

    public static PayInfo getPayInfo(PayCenterFragment fragment) {
        return fragment.payInfo;
    }

    public static void doShowPasswordDialog(PayCenterFragment fragment) {
        fragment.showPasswordDialog();
    }

    public static View getImgBack(PayCenterFragment fragment) {
        return fragment.imgBack;
    }

    public static TextView getTitleText(PayCenterFragment fragment) {
        return fragment.titleText;
    }

    public static int setPageIndex(PayCenterFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    public static void doVerifyPayPassword(PayCenterFragment fragment, String password) {
        fragment.verifyPayPassword(password);
    }

    public static void doSubmitOrder(PayCenterFragment fragment, String wallet) {
        fragment.submitOrder(wallet);
    }

    public static void doShowAlert(PayCenterFragment fragment, String text) {
        fragment.showAlert(text);
    }

    public static CouponInfo setSelectedCoupon(PayCenterFragment fragment, CouponInfo selectedCoupon) {
        fragment.selectedCoupon = selectedCoupon;
        return selectedCoupon;
    }

    public static boolean setAnimating(PayCenterFragment fragment, boolean animating) {
        fragment.animating = animating;
        return animating;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, whether from the close button, the login check or elsewhere, reports a
        // cancelled payment to AppService before the dialog framework handles it.
        ServiceLocator.get(AppService.class).userCancelPay();
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sdk_fragment_paycenter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Neither outside touches nor the default back handling close the dialog. Closing goes
        // through the close button or the key listener set below.
        setCancelOnTouchOutside(false);
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // payInfo must be present because initView and every price method dereference it, so
            // the fragment should be created through newInstance.
            payInfo = (PayInfo) arguments.getSerializable("payInfo");
        }
        // When this check returns true the dialog closes at once and the views are never bound, so
        // none of the setup below runs.
        if (ServiceLocator.get(AppService.class).checkLoginStatusAndNotify()) {
            dismiss();
            return;
        }
        ServiceLocator.get(AppService.class).updatePaymentActivity(getActivity());
        // Cached once here. pay consults it to decide whether a password prompt is needed.
        hasPayPassword = ServiceLocator.get(AccountApi.class).getAuthInfo().getHasPayPassword();
        initView(view);
        getDialog().setOnKeyListener(new PayCenterKeyListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 宽度设置固定宽度，高度由内容区域决定
        Dialog dia = getDialog();
        if (dia != null) {
            // Width is fixed at 320 dp converted to pixels. The height passed is the window's
            // current height attribute, so it stays as the layout set it.
            dia.getWindow().setLayout(UiUtils.dipToPx(getActivity(), 320), getDialog().getWindow().getAttributes().height);
        }
    }

    public final void initView(@NonNull View mRootView) {
        //// 标题
        titleText = (TextView) mRootView.findViewById(R.id.tv_title_content);
        titleText.setText("游戏充值");

        ///// 关闭
        View imgClose = mRootView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        //// 可滑动的容器区域
        containerView = mRootView.findViewById(R.id.container_pay_center);
        tipDiscount = (TextView) mRootView.findViewById(R.id.tip_discount);
        goodsPrice = (TextView) mRootView.findViewById(R.id.goods_price);
        discountText = (TextView) mRootView.findViewById(R.id.txt_discount);
        couponPriceText = (TextView) mRootView.findViewById(R.id.price_coupon);
        couponButton = (RoundTextView) mRootView.findViewById(R.id.btn_select_coupon);
        walletPriceText = (TextView) mRootView.findViewById(R.id.price_wallet);
        remainFeeText = (TextView) mRootView.findViewById(R.id.remain_fee);
        wechatPayButton = (RoundTextView) mRootView.findViewById(R.id.btn_wechat_pay);
        alipayButton = (RoundTextView) mRootView.findViewById(R.id.btn_alipay);
        rcoinPayButton = (RoundTextView) mRootView.findViewById(R.id.btn_rcoin_pay);
        //// 优惠券选择列表
        couponList = (ListView) mRootView.findViewById(R.id.list_select_coupon);
        couponAdapter = new CouponAdapter(getContext());
        couponList.setAdapter(couponAdapter);

        couponButton.setOnClickListener(this);
        alipayButton.setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);
        rcoinPayButton.setOnClickListener(this);

        noCouponTip = (TextView) mRootView.findViewById(R.id.tip_no_coupon);

        imgBack = mRootView.findViewById(R.id.img_back);

        imgBack.setOnClickListener(this);

        // Order matters: loadCoupons preselects the first usable coupon, and updatePrices runs
        // after it so the opening prices already include that coupon.
        updateDiscountTips();
        loadCoupons();
        updatePrices();
    }

    public final void updatePrices() {
        // Coupon spend and remaining fee are reset first, so the cap below compares the coupon
        // against the full order price rather than a leftover from an earlier selection.
        payInfo.setCouponSpend(0D);
        payInfo.setRemainFee(payInfo.getCliOrderPrice());
        if (selectedCoupon != null) {
            double couponSpend = 0.0;
            // Coupon amounts are in hundredths, so the remaining fee is scaled by 100 to compare,
            // and the spend is capped at the order price. With price 3.00, amount 500 gives spend
            // 3.00 and amount 200 gives 200 / 100 = 2.
            if (selectedCoupon.getAmount() > payInfo.getRemainFee() * 100) {
                couponSpend = payInfo.getRemainFee();
            } else {
                couponSpend = (selectedCoupon.getAmount() / 100L);
            }
            couponPriceText.setText(String.format(Locale.getDefault(), "-￥%.2f", couponSpend));
            payInfo.setCouponSpend(couponSpend);
        } else {
            payInfo.setCouponSpend(0D);
            couponPriceText.setText(String.format(Locale.getDefault(), "-￥%.2f", 0f));
        }
        // Discount is on a scale of ten, and 10 or more skips it. Price 50, coupon 5 and discount
        // 8 give (50 - 5) * 8 / 10 = 36, and the text shows 36 with a saving of 50 - 36 = 14.
        if (payInfo.getDiscount() < 10D) {
            payInfo.setCliPrice(((payInfo.getCliOrderPrice() - payInfo.getCouponSpend()) * payInfo.getDiscount()) / 10);
            String price = getString(R.string.str_price_compare, payInfo.getCliPrice(),(payInfo.getCliOrderPrice() - payInfo.getCliPrice()));
            SpannableString ss=new SpannableString(price);
            discountText.setText(ss);
        } else {
            payInfo.setCliPrice(payInfo.getCliOrderPrice() - payInfo.getCouponSpend());
        }
        double walletSpend;
        // The wallet covers as much as it can. With price 36 and wallet 20 it spends 20 and leaves
        // 16; with wallet 40 it spends 36 and leaves 0.
        if (payInfo.getCliPrice() > payInfo.getWallet()) {
            walletSpend = payInfo.getWallet();
        } else {
            walletSpend = payInfo.getCliPrice();
        }
        walletPriceText.setText(String.format(Locale.getDefault(), "-￥%.2f", walletSpend));
        payInfo.setWalletSpend(walletSpend);
        double remainFee = payInfo.getCliPrice() - walletSpend;
        payInfo.setRemainFee(remainFee);
        // With a remainder, the fee row and the two external channel buttons are shown and the
        // wallet-only button is hidden.
        if (remainFee > 0) { ///金额支付未全额抵消
            remainFeeText.setText(String.format(Locale.getDefault(), "￥%.2f", remainFee));
            containerView.findViewById(R.id.container_remain_fee).setVisibility(View.VISIBLE);
            walletPriceText.setTextColor(getResources().getColor(R.color.d_gray_1));
            walletPriceText.setTextSize(14);
            walletPriceText.getPaint().setFakeBoldText(false);
            alipayButton.setVisibility(View.VISIBLE);
            wechatPayButton.setVisibility(View.VISIBLE);
            rcoinPayButton.setVisibility(View.GONE);
        } else {
            // Here the wallet covers everything, so its amount is restyled larger and bold without
            // a minus sign, the fee row is hidden and only the RCOIN button stays visible.
            walletPriceText.setText(String.format(Locale.getDefault(), "￥%.2f", walletSpend));
            remainFeeText.setText(String.format(Locale.getDefault(), "-￥%.2f", remainFee));
            containerView.findViewById(R.id.container_remain_fee).setVisibility(View.GONE);
            walletPriceText.setTextColor(getResources().getColor(R.color.app_sub_style_color));
            walletPriceText.setTextSize(20);
            walletPriceText.getPaint().setFakeBoldText(true);
            alipayButton.setVisibility(View.GONE);
            wechatPayButton.setVisibility(View.GONE);
            rcoinPayButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 加载优惠券列表
     */
    public final void loadCoupons() {
        // The list is rebuilt from scratch in this order: row type 0 is the no-coupon header, 2 a
        // usable coupon, 1 the divider and 3 an unusable coupon.
        couponItems = new ArrayList<>();
        CouponItem couponItem = new CouponItem();
        couponItem.type = 0;
        couponItems.add(couponItem);
        // The tip shows when both lists are null or both are empty. If only one is null the other
        // is listed, and the divider appears only when the unusable list is non-empty.
        if (payInfo.getDisableCoupons() != null || payInfo.getEnableCoupons() != null) {
            if (payInfo.getDisableCoupons() != null && payInfo.getEnableCoupons() != null && payInfo.getDisableCoupons().size() == 0 && payInfo.getEnableCoupons().size() == 0) {
                noCouponTip.setVisibility(View.VISIBLE);
            } else {
                noCouponTip.setVisibility(View.GONE);
                if (payInfo.getEnableCoupons() != null) {
                    for (CouponInfo couponInfo : payInfo.getEnableCoupons()) {
                        CouponItem couponItem1 = new CouponItem();
                        couponItem1.coupon = couponInfo;
                        couponItem1.type = 2;
                        couponItems.add(couponItem1);
                    }
                }
                if (payInfo.getDisableCoupons() != null && payInfo.getDisableCoupons().size() > 0) {
                    CouponItem couponItem1 = new CouponItem();
                    couponItem1.type = 1;
                    couponItems.add(couponItem1);
                    for (CouponInfo couponInfo : payInfo.getDisableCoupons()) {
                        CouponItem couponItem2 = new CouponItem();
                        couponItem2.coupon = couponInfo;
                        couponItem2.type = 3;
                        couponItems.add(couponItem2);
                    }
                }
            }
        } else {
            noCouponTip.setVisibility(View.VISIBLE);
        }
        // The first usable coupon is preselected in two places: in the adapter for the highlighted
        // row, and in selectedCoupon for pricing and order submission.
        if (payInfo.getEnableCoupons() != null && payInfo.getEnableCoupons().size() > 0) {
            CouponAdapter.setSelectedCouponId(couponAdapter, payInfo.getEnableCoupons().get(0).getId());
            selectedCoupon = payInfo.getEnableCoupons().get(0);
        }
        couponAdapter.setCoupons(couponItems);
        couponAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_back:
                // Back toggles by page: on page 0 it slides toward the coupon list, otherwise it
                // slides back.
                if (pageIndex == 0) {
                    slideOut();
                } else {
                    slideIn();
                }
                break;
            case R.id.btn_select_coupon:
                // The offset is computed once, on the first coupon press. The container is
                // measured with unspecified size and the slide distance is minus half its width,
                // so width 600 gives -300.
                if (slideOffset == 0) {
                    containerView.measure(0, 0);
                    slideOffset = -containerView.getMeasuredWidth() / 2;
                }
                slideOut();
                break;
            // Each channel button passes a fixed channel name to pay, which stores it in payInfo
            // and later sends it as payChannel.
            case R.id.btn_alipay:
                pay("ALIPAY");
                break;
            case R.id.btn_wechat_pay:
                pay("WECHAT");
                break;
            case R.id.btn_rcoin_pay:
                pay("RCOIN");
                break;
            default:
                break;
        }
    }

    /**
     * 根据折扣情况更新显示的折扣信息
     */
    public final void updateDiscountTips() {
        // Status 1 shows a limited-time discount with a countdown, statuses 2 and 3 a gold
        // discount with a countdown, and any other status only the discount figure.
        if (payInfo.getDiscountStatus() == 1) {
            // The countdown is the discount end time minus the server time, formatted by TimeUtil.
            // restTime starts with two spaces.
            String restTime = String.format(Locale.getDefault(), "  (剩余%s)", TimeUtil.formatCountdown((payInfo.getLimitDiscountEndTime() - payInfo.getServerTime())));
            String discountStr = "限时" + payInfo.getDiscount();
            SpannableString ss = new SpannableString(getString(R.string.tip_discount) + discountStr + "折" + restTime);
            // The spans assume the resource prefix is seven characters. The first colours
            // discountStr from offset 7 to 7 plus its length, and the second skips the
            // one-character 折 suffix and colours the rest-time text.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discountStr.length() + 7,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_sub_style_color)),
                    discountStr.length() + 7 + 1, discountStr.length() + 7 + 1 + restTime.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tipDiscount.setText(ss);
        } else if (payInfo.getDiscountStatus() == 2 || payInfo.getDiscountStatus() == 3) {
            String restTime = String.format(Locale.getDefault(), "  (剩余%s)", TimeUtil.formatCountdown((payInfo.getLimitDiscountEndTime() - payInfo.getServerTime())));
            // Same span layout as status 1, but with a different resource prefix and without the
            // limited-time word, so offset 7 again starts the figure.
            String discountStr = payInfo.getDiscount() + "";
            SpannableString ss = new SpannableString(getString(R.string.tip_gold_discount) + discountStr + "折" + restTime);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discountStr.length() + 7,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_sub_style_color)),
                    discountStr.length() + 7 + 1, discountStr.length() + 7 + 1 + restTime.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tipDiscount.setText(ss);
        } else {
            String discountStr = payInfo.getDiscount() + "";
            SpannableString ss = new SpannableString(getString(R.string.tip_discount) + discountStr + "折");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF456F")), 7, discountStr.length() + 7,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tipDiscount.setText(ss);
        }
        // The original price is always set. Both the tip and the discount-result text are shown
        // only when a discount under 10 applies, which matches the branch in updatePrices.
        goodsPrice.setText(getString(R.string.str_price, payInfo.getCliOrderPrice()));
        tipDiscount.setVisibility(payInfo.getDiscount() < 10D ? View.VISIBLE : View.GONE);
        discountText.setVisibility(payInfo.getDiscount() < 10D ? View.VISIBLE : View.GONE);
    }

    /**
     * 向左侧滑动
     */
    public final void slideOut() {
        // A slide is ignored while one is running. No instance method clears this flag, so it is
        // reset only through setAnimating.
        if (animating) {
            return;
        }
        View container = containerView;
        // Moves the container from its resting place to slideOffset over 450 ms. The offset is
        // zero until the coupon button has been pressed once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", 0f, slideOffset);
        animator.setDuration(450);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new PayCenterAnimListener(this));
        animating = true;
        animator.start();
    }

    /**
     * 向右侧滑动
     */
    public final void slideIn() {
        if (animating) {
            return;
        }
        // The reverse of slideOut: from slideOffset back to 0 with the same duration and easing,
        // but ending in a different listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, "translationX", slideOffset, 0f);
        animator.setDuration(450);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new PayCenterSlideBackListener(this));
        animating = true;
        animator.start();
    }

    /**
     * 显示输入支付密码的弹窗
     */
    public final void showPasswordDialog() {
        // Built lazily on the first prompt and reused afterwards. Input is masked as a password
        // and capped at 16 characters, and cancel and confirm go to separate listeners.
        if (passwordDialog == null) {
            passwordDialog = DialogBuilder3.createInputDialog(getActivity(), "请输入支付密码", "", "请输入6-16位支付密码",
                    0, 16, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "取消", "确认",
                    new PayCenterEditListener(this)).setNegativeButton("取消", new PayCenterDialogListener(this)).setPositiveButton("确认", new PayCenterClickListener(this));
        }
        passwordDialog.show();
    }

    /**
     * 校验支付密码
     *
     * @param password 用户输入的支付密码
     */
    public final void verifyPayPassword(final String password) {
        // The loading indicator is shown before the asynchronous request. The callback receives
        // the fragment and acts on the result.
        UiUtils.showLoadingDefault(getActivity());
        ServiceLocator.get(PropsService.class).requestVerifyPayPassword(getActivity(), password, new PayPasswordCallback(this,this));

    }

    /**
     * 优惠券列表项
     */
    static class CouponViewHolder {
        public TextView amountText;
        public TextView limitStatusText;
        public TextView couponTypeText;
        public TextView titleText;
        public TextView limitTimeText;
        public RoundTextView selectButton;
        public RoundRelativeLayout container;

        /**
         * Looks up the row views once and stores itself as the row's tag. getView checks that tag
         * with instanceof to tell whether a recycled view can be reused.
         */
        public CouponViewHolder(@NonNull View rootView) {
            amountText = (TextView) rootView.findViewById(R.id.tv_amount);
            limitStatusText = (TextView) rootView.findViewById(R.id.tv_limit_status);
            couponTypeText = (TextView) rootView.findViewById(R.id.tv_coupon_type);
            titleText = (TextView) rootView.findViewById(R.id.title_coupon);
            limitTimeText = (TextView) rootView.findViewById(R.id.tv_limit_time);
            selectButton = (RoundTextView) rootView.findViewById(R.id.btn_select);
            container = (RoundRelativeLayout) rootView.findViewById(R.id.container_pay_coupon_rr);
            rootView.setTag(this);
        }

        /**
         * Static read access to the bound views for code holding only a holder.
         */
        public static TextView getAmountText(CouponViewHolder holder) {
            return holder.amountText;
        }

        public static TextView getTitleText(CouponViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getLimitTimeText(CouponViewHolder holder) {
            return holder.limitTimeText;
        }

        public static TextView getCouponTypeText(CouponViewHolder holder) {
            return holder.couponTypeText;
        }

        public static TextView getLimitStatusText(CouponViewHolder holder) {
            return holder.limitStatusText;
        }

        public static RoundTextView getSelectButton(CouponViewHolder holder) {
            return holder.selectButton;
        }

        public static RoundRelativeLayout getContainer(CouponViewHolder holder) {
            return holder.container;
        }
    }

    static class NoCouponViewHolder {
        public TextView noCouponButton;

        /**
         * Stores itself as the tag so that getView can recognise a recycled header row.
         */
        public NoCouponViewHolder(View rootView) {
            noCouponButton = (TextView) rootView.findViewById(R.id.btn_select_non_coupon);
            rootView.setTag(this);
        }
    }

    /**
     * One list row: type picks the layout in getView, and coupon is set only for types 2 and 3.
     */
    static class CouponItem {
        public CouponInfo coupon;
        public int type;

        public CouponItem() {}
    }

    public class CouponAdapter extends BaseAdapter {

        public List<CouponItem> coupons = new ArrayList<>();

        /**
         * Id of the highlighted coupon. Each row compares it with its coupon id to choose the
         * in-use styling.
         */
        public String selectedCouponId = "";

        public Context context;

        public final PayCenterFragment fragment = PayCenterFragment.this;

        public CouponAdapter(Context context) {
            this.context = context;
        }

        public static String setSelectedCouponId(CouponAdapter adapter, String selectedCouponId) {
            adapter.selectedCouponId = selectedCouponId;
            return selectedCouponId;
        }

        public void setCoupons(List<CouponItem> coupons) {
            this.coupons = coupons;
        }

        @Override
        public int getCount() {
            // Returns the list size, or 0 when the list is null.
            return coupons == null || coupons.size() == 0 ? 0 : coupons.size();
        }

        @Override
        public Object getItem(int position) {
            // With a null list, a placeholder Integer 0 is returned instead of a row.
            return coupons != null ? coupons.get(position) : Integer.valueOf(0);
        }

        @Override
        public int getItemViewType(int position) {
            // The row's type value, 0 to 3, selects its layout in getView.
            if (coupons != null) {
                return coupons.get(position).type;
            }
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View contentView = convertView;
            int type = getItemViewType(position);
            switch (type) {
                case 2:
                case 3: {
                    CouponViewHolder holder;
                    // A recycled view is reused only if its tag is a coupon holder. Otherwise, for
                    // example with a header or divider view, a new row is inflated.
                    if (convertView != null && convertView.getTag() instanceof CouponViewHolder) {
                        contentView = convertView;
                        holder = (CouponViewHolder) convertView.getTag();
                    } else {
                        contentView = View.inflate(context, R.layout.sdk_item_coupon_able, null);
                        holder = new CouponViewHolder(contentView);
                    }
                    CouponInfo coupon = coupons.get(position).coupon;
                    if (coupon != null) {
                        // Amounts are in hundredths, so 500 shows as 5.
                        holder.amountText.setText(String.valueOf(coupon.getAmount() / 100L));
                        holder.titleText.setText(coupon.getName());
                        holder.limitTimeText.setText("有效期：" + TimeUtil.formatDate(coupon.getEffectiveDate())
                                + " - " + TimeUtil.formatDate(coupon.getExpiryDate()));
                        // Balance coupons always show no amount limit. Other coupons count as
                        // full-reduction when they carry a limit and as cash otherwise.
                        if ("BALANCE_COUPON".equals(coupon.getType())) {
                            holder.couponTypeText.setText(R.string.coupon_type_balance);
                            holder.limitStatusText.setText("无金额限制");
                        } else {
                            if (coupon.getLimitAmount() > 0) {
                                holder.couponTypeText.setText(R.string.coupon_type_full_reduction);
                                // The cast applies before the division, so a limit of 5000 shows
                                // as 50.
                                int limitAmountYuan = (int) coupon.getLimitAmount() / 100;
                                holder.limitStatusText.setText("满" + limitAmountYuan + "元使用");
                            } else {
                                holder.couponTypeText.setText(R.string.coupon_type_cash);
                                holder.limitStatusText.setText("无金额限制");
                            }
                        }
                        // Only usable coupons get a select button; unusable ones still show their
                        // details.
                        holder.selectButton.setVisibility(coupons.get(position).type == 2 ? View.VISIBLE : View.GONE);
                        // The highlight depends only on the id match, so calling
                        // notifyDataSetChanged after changing selectedCouponId restyles every
                        // visible row.
                        if (selectedCouponId.equals(coupon.getId())) { ///当前选中的红包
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
                        // The container carries its row type as a tag, and each bind attaches a
                        // fresh click listener for this row's coupon.
                        holder.container.setTag(getItemViewType(position));
                        holder.container.setOnClickListener(new CouponClickListener2(this, coupon));
                    }
                    break;
                }
                case 0: {
                    NoCouponViewHolder holder;
                    if (convertView != null && convertView.getTag() instanceof NoCouponViewHolder) {
                        contentView = convertView;
                        holder = (NoCouponViewHolder) convertView.getTag();
                    } else {
                        contentView = View.inflate(context, R.layout.sdk_item_coupon_head, null);
                        holder = new NoCouponViewHolder(contentView);
                    }
                    // A fresh listener is attached on every bind, whether or not the view was
                    // reused.
                    holder.noCouponButton.setOnClickListener(new CouponResetClickListener(this));
                    break;
                }
                case 1:
                    // The divider has no holder, so it is inflated anew each time rather than
                    // recycled.
                    contentView = View.inflate(context, R.layout.sdk_item_coupon_divider, null);
                    break;
            }
            return contentView;
        }
    }

    /**
     * 弹出警告弹窗
     * @param text 提示内容
     */
    public final void showAlert(String text) {
        // Builds a new tip dialog on each call.
        DialogBuilder3.createTipDialog(getActivity(), "提示", text).show();
    }

    /**
     * 提交订单支付
     * @param wallet 支付渠道
     */
    public final void submitOrder(final String wallet) {
        // Shows loading, then sends the order number, token and channel. The coupon id and its
        // amount in whole units are added only when a coupon is selected.
        UiUtils.showLoadingDefault(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", payInfo.getOrderNo());
        params.put("token", payInfo.getToken());
        params.put("payChannel", wallet);
        if (selectedCoupon != null) {
            params.put("couponId", selectedCoupon.getId());
            // Integer division by 100 turns an amount of 500 into 5.
            params.put("amount", String.valueOf(selectedCoupon.getAmount()/100L));
        }
        // The asynchronous result goes to PayResultCallback together with the channel.
        ServiceLocator.get(AppService.class).orderPay(params, new PayResultCallback(this,this,wallet));
    }

    public final void pay(String wallet) {
        payInfo.setPayChannel(wallet);
        // Relies on updatePrices having set walletSpend. The password is asked only when the
        // account has one and the wallet pays part of the price; otherwise the order is submitted
        // at once with the chosen channel.
        if (hasPayPassword && payInfo.getWalletSpend() > 0) {
            showPasswordDialog();
        } else {
            submitOrder(wallet);
        }
    }

    public static PayCenterFragment newInstance(PayInfo payInfo) {
        // The PayInfo travels in the arguments bundle, and onViewCreated reads it back under the
        // same payInfo key.
        PayCenterFragment fragment = new PayCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payInfo", payInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

}
