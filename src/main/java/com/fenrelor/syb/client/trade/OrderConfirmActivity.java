/*
 * Shows a listing's cover, title, description and price taken from the launching intent, asks for
 * the user's deposit balance, and splits the price between that balance and Alipay or WeChat Pay.
 * The buy button either opens a pay-password dialog or places the order at once. The payment steps
 * after that run through callback objects that receive this activity. Once payment succeeds,
 * onPaySuccess posts the shared OrderStatusPoller on the handler to query the order state, and
 * after 20 queries it sends the user to the trade result page anyway. An event listener is
 * registered under the lock object in onCreate and removed in onDestroy, where pending poller runs
 * are also dropped.
 */
package com.fenrelor.syb.client.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.lang.ref.WeakReference;

import unnamed.AccountApi;
import unnamed.LogFacade;
import unnamed.ImageLoader;
import unnamed.OrderConfirmCallback;
import unnamed.OrderConfirmCallback2;
import unnamed.OrderConfirmCallback3;
import unnamed.OrderConfirmCallback4;
import unnamed.OrderConfirmClickListener;
import unnamed.OrderConfirmClickListener2;
import unnamed.OrderPayCallback;
import unnamed.OrderPaymentListener;
import unnamed.OrderResultCallback;
import unnamed.PageTracker;
import unnamed.DialogBuilder;
import unnamed.PayPasswordInputListener;
import unnamed.PaymentService;
import unnamed.PropsService;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.DialogBuilder3;

public class OrderConfirmActivity extends TextTitleBarActivity implements View.OnClickListener {
    /**
     * Selection markers for the two third-party options; switchPayWay shows the choice only by
     * swapping their background between the selected and default icons.
     */
    public TextView alipayCheckBox;
    public TextView wechatCheckBox;
    /**
     * 0：支付宝，1：微信，2：余额
     */
    public int payWay;

    /**
     * Listing fields are first read from intent extras in handleIntent and are overwritten when a
     * product detail response (method 1006) arrives.
     */
    public String coverUrl;
    public String gameName;
    public String title;
    public String desc;
    /**
     * Amount in the unit taken by StringUtils2.pennyToYuan; the fees, the balance comparison and
     * the order request all use this same unit.
     */
    public int price;
    public int gameId;
    public int inventoryId;
    public String bundleId;

    public TextView rcoinFeeView;
    public TextView alipayFeeView;
    public TextView wechatFeeView;

    /**
     * Stays 0 until the deposit request answers; with 0, needPayPassword returns false and the fee
     * split puts the full price on the third-party method.
     */
    public int balance = 0;
    /**
     * 记录当前的订单信息
     */
    public OrderInfo orderInfo;
    /**
     * Created on the first showPayPasswordDialog call and reused after that.
     */
    public DialogBuilder payPasswordDialog;

    /**
     * Serves only as the source key for EventCenter, so the listener added in onCreate can be
     * removed by that key in onDestroy.
     */
    public final Object lock = new Object();

    /**
     * Holds the activity through a WeakReference so runnables still queued on this handler do not
     * keep a finished activity in memory; statusPoller is posted here.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<Activity> activityWeakReference;

        public ActivityHandler(Activity activity) {
            this.activityWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityWeakReference.get();
        }
    }

    /**
     * 用来将用户重定向到交易结果页面
     */
    private void forwardAnyway() {
        // Dismisses the loading indicator shown by onPaySuccess before leaving, since the result
        // page opens whether or not the order state was confirmed.
        UiUtils.dismissLoading();
        NavigationUtil.getInstance().toTradeResult(this, gameId, bundleId);
    }

    public ActivityHandler handler;

    /**
     * 轮询请求购买结果
     */
    public class OrderStatusPoller implements Runnable {
        /**
         * Counts status requests already sent in the current polling round; resetRetryCount starts
         * a new round from zero.
         */
        public int retryCount = 0;

        public void resetRetryCount() {
            retryCount = 0;
        }

        @Override
        public void run() {
            // One request per run: calls with retryCount 0 through 19 send 20 requests in total,
            // and the next call, seeing 20, forwards to the result page instead. run does not
            // repost itself, so each further attempt needs another post to the handler.
            if (retryCount < 20) {
                // orderInfo must already hold the placed order here, or getOrderID throws a
                // NullPointerException.
                requestOrderResult(orderInfo.getOrderID());
                retryCount++;
            } else {
                forwardAnyway();
            }
        }
    }

    public OrderStatusPoller statusPoller;

    private boolean needPayPassword() {
        // With no balance to spend, the payment goes fully through a third party, so no pay
        // password is asked for.
        if (balance == 0) {
            return false;
        }

        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
        AuthInfo authInfo = accountApi.getAuthInfo();
        // A user who has never set a pay password also gets false, and the order is placed without
        // the dialog.
        return authInfo.getHasPayPassword();
    }

    public final void onPaySuccess() {
        // Posting rather than calling run directly queues the first status query on the handler.
        // handler and statusPoller are created in onCreate, so this must not be reached before
        // then.
        UiUtils.showLoadingDefault(this);
        //支付成功，轮询是否购买成功
        handler.post(statusPoller);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Absent extras leave 0 for the int fields and null for the strings; initView then skips
        // the price text for 0 and the cover for an empty URL.
        gameId = intent.getIntExtra("extra_game_id", 0);
        coverUrl = intent.getStringExtra("extra_inventory_cover_url");
        gameName = intent.getStringExtra("extra_game_name");
        title = intent.getStringExtra("extra_inventory_title");
        desc = intent.getStringExtra("extra_inventory_desc");
        price = intent.getIntExtra("extra_inventory_price", 0);
        inventoryId = intent.getIntExtra("extra_inventory_id", 0);
        bundleId = intent.getStringExtra("extra_game_bundle_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs the listing fields set by handleIntent, so it runs before anything else
        // here.
        initView();
        getBalance();
        handler = new ActivityHandler(this);
        statusPoller = new OrderStatusPoller();
        EventCenter.addHandlerWithSource(lock, new OrderPaymentListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing by the lock source and dropping every pending handler message stops polls and
        // events from reaching the activity after it is destroyed.
        EventCenter.removeSource(lock);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Also called again after a product detail response, so each view is refreshed from the
     * current fields; a price of 0 or an empty cover URL leaves the existing price text or image
     * untouched.
     */
    private void initView() {
        ((TextView) findViewById(skin.support.R.id.title)).setText(title);

        ((TextView) findViewById(R.id.desc)).setText(desc);

        ((TextView) findViewById(R.id.game_name_label)).setText(gameName);

        if (price != 0) {
            ((TextView) findViewById(com.fenrelor.ttwj.R.id.price)).setText("￥" + StringUtils2.pennyToYuan(price));
        }


        if (!TextUtils.isEmpty(coverUrl)) {
            ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(this, coverUrl, (SimpleDraweeView) findViewById(com.fenrelor.ttwj.R.id.cover));
        }

        findViewById(R.id.container_alipay).setOnClickListener(this);
        findViewById(R.id.container_wechat_pay).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);

        ((TextView) findViewById(R.id.hint_need_know)).setText(Html.fromHtml(getString(R.string.buyer_attention)));

        rcoinFeeView = (TextView) findViewById(R.id.tv_fee_rcoin);
        alipayFeeView = (TextView) findViewById(R.id.tv_fee_alipay);
        wechatFeeView = (TextView) findViewById(R.id.tv_fee_wechat);
        alipayCheckBox = (TextView) findViewById(R.id.cbx_alipay);
        wechatCheckBox = (TextView) findViewById(R.id.cbx_wechat);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int method) {
        super.onRequestSuccessOnUI(result, method);
        // 1006：商品详情请求
        if (method == 1006) {
            TradeGameInfo productInfo = ((ProductDetailInfo) result.getData()).getProduct();
            gameName = productInfo.getGameName();
            title = productInfo.getTitle();
            desc = productInfo.getDesc();
            price = productInfo.getPrice();

            // Only the first material's picture is used as the cover; with no materials the URL is
            // set to empty, and initView then skips loading.
            if (productInfo.getMateriales() != null && productInfo.getMateriales().size() > 0) {
                coverUrl = productInfo.getMateriales().get(0).getPicURL();
            } else {
                coverUrl = "";
            }

            gameId = productInfo.getGameID();
            // Redrawing and fetching the balance again lets the payment split follow the refreshed
            // price.
            initView();
            getBalance();
        }
    }

    private void getBalance() {
        // The response goes to an OrderConfirmCallback that receives this activity.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(AccountApi.class)
                .requestUserDeposit(new OrderConfirmCallback(this,this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container_alipay:
                payWay = 0;
                switchPayWay();
                break;
            case R.id.container_wechat_pay:
                payWay = 1;
                switchPayWay();
                break;
            case R.id.btn_buy:
                requestOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * A balance that covers the price hides the third-party options and selects balance payment
     * (2); otherwise Alipay (0) is preselected. Example: balance 500 and price 300 give payWay 2
     * with getFee(300) on the balance line; balance 100 and price 300 give payWay 0 with
     * getFee(100) on balance and getFee(200) on Alipay.
     */
    public final void setupPayWay() {
        findViewById(R.id.container_pay).setVisibility(View.VISIBLE);
        if (balance >= price) {
            findViewById(R.id.third_pay_way).setVisibility(View.GONE);
            payWay = 2;
        } else {
            findViewById(R.id.third_pay_way).setVisibility(View.VISIBLE);
            payWay = 0;
        }
        switchPayWay();
    }

    /**
     * For 0 and 1 the balance line shows the whole balance, the chosen method shows price minus
     * balance, and the other method's fee is cleared; for 2 only the balance line is set, to the
     * full price.
     */
    private void switchPayWay() {
        switch (payWay) {
            case 0:
                rcoinFeeView.setText(getFee(balance));
                alipayFeeView.setText(getFee(price - balance));
                wechatFeeView.setText("");
                alipayCheckBox.setBackgroundResource(R.drawable.icon_pay_selected);
                wechatCheckBox.setBackgroundResource(R.drawable.icon_pay_default);
                break;
            case 1:
                rcoinFeeView.setText(getFee(balance));
                wechatFeeView.setText(getFee(price - balance));
                alipayFeeView.setText("");
                wechatCheckBox.setBackgroundResource(R.drawable.icon_pay_selected);
                alipayCheckBox.setBackgroundResource(R.drawable.icon_pay_default);
                break;
            case 2:
                rcoinFeeView.setText(getFee(price));
                break;
            default:
                break;
        }
    }

    /**
     * The parameter hides the price field, so the text is whatever amount the caller passes,
     * prefixed with a minus sign.
     */
    public String getFee(int price) {
        return "-" + StringUtils2.pennyToYuan(price);
    }

    private void requestOrder() {
        // When a pay password is required the order is not placed here; the dialog comes first.
        // The analytics event is logged on both paths.
        if (needPayPassword()) {
            showPayPasswordDialog();
        } else {
            UiUtils.showLoadingDefault(this);
            ServiceLocator.get(PropsService.class)
                    .requestOrder(this,
                            price,
                            String.valueOf(inventoryId),
                            new OrderConfirmCallback3(this,this));

        }

        LogFacade.logEvent("TradeMerchandise_Pay_Page", "TradeMerchandise_Pay_Sure_Pay_Click");
    }

    public final void requestVerifyPayPassword(String password, final OrderInfo orderInfo) {
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(PropsService.class)
                .requestVerifyPayPassword(this, password,new OrderPayCallback(this,this));
    }

    public final void requestPay(final OrderInfo orderInfo) {
        UiUtils.showLoadingDefault(this);
        // The activity is handed to PaymentService before the pay request, and the current payWay
        // selects the method sent with orderInfo.
        ServiceLocator.get(PaymentService.class).updatePaymentActivity(this);
        ServiceLocator.get(PropsService.class).requestPay(this, orderInfo, payWay, new OrderConfirmCallback4(this,this,orderInfo));
    }

    private void requestOrderResult(String orderId) {
        ServiceLocator.get(PropsService.class).requestOrderState(this, orderId, new OrderResultCallback(this,this));
    }

    public final void showPayPasswordDialog() {
        // Built only once, with a hidden-text input field; the cancel and confirm buttons get
        // their own listeners in addition to the input listener.
        if (payPasswordDialog == null) {
            payPasswordDialog = DialogBuilder3.create(this,
                    "请输入支付密码",
                    "",
                    "请输入6-16位支付密码",
                    0,
                    16,
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    "取消",
                    "确认",
                    new PayPasswordInputListener(this))
                    .setNegativeButton("取消", new OrderConfirmClickListener2(this))
                    .setPositiveButton("确认", new OrderConfirmClickListener(this));
        }
        payPasswordDialog.show();
    }

    public final void requestUnlock() {
        // Uses the current orderInfo's id, so orderInfo must be set before this is called.
        ServiceLocator.get(PropsService.class).requestLockInventory(this,
                orderInfo.getOrderID(),
                new OrderConfirmCallback2(this,this));
    }

    public final void notifyRefreshUi() {
        // Requests the product detail again by inventoryId; the reply is handled in
        // onRequestSuccessOnUI under method 1006, which redraws the page and reloads the balance.
        UiUtils.showLoadingDefault(this);
        ServiceLocator.get(PropsService.class).requestProductDetail(this, String.valueOf(inventoryId));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("购买子账户");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
        LogFacade.logEvent("TradeMerchandise_Pay_Page","TradeMerchandise_Pay_Sure_Return_Click");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exit and enter are reported with the same logTag.
        PageTracker.pageExit(this,logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageEnter(this,logTag);
    }
}
