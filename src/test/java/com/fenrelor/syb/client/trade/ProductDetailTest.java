/*
 * Robolectric tests that drive the product detail screen against the test server. They check what
 * the screen shows, that a guest's buy goes to login, the bargain dialog's lower limit and a
 * submitted offer, the buy path through order confirmation to a refused payment, the payment
 * password prompt, and the seller's goods page. Each test calls TradeTestSupport.init() before
 * anything else, then logs in or out as it needs. The @After cleanup drops the event handlers the
 * screens added and ends the session, because those statics and managers outlive a single test.
 * Server answers and toasts arrive asynchronously, so the polling loops run the looper in 100 ms
 * steps, at most 30 times.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X4 an account product and its seller, X5 bargain (its price rule, the offer sent), X6 buy (the order is made; the payment never succeeds). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ProductDetailTest {
    /**
     * Runs even after a failed assertion, so a failed test's handlers and login do not leak into
     * the next test.
     */
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    /**
     * Needs init() and any login to have run first. It opens the detail for arguments "1" and 1
     * and fails with the screen's texts if "满级账号" never appears, so every caller starts from a
     * loaded page.
     */
    private static AppDriver detail() throws Exception {
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toProductDetailActivity(c, "1", 1));
        // The texts are the failure message, so a wait that times out shows what the screen held
        // instead.
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "满级账号"));
        return d;
    }

    @Test
    public void detailShowsProductAndSeller() throws Exception {
        TradeTestSupport.init();
        AppDriver d = detail();
        // These texts are checked once, without waiting, because detail() has already seen the
        // loaded title.
        assertTrue(d.texts().contains("商品详情"));
        assertTrue(d.texts().contains("分享")); // the title bar's share button says what it does
        // The review badge and the masked seller phone may render after the title, so each is
        // waited for rather than checked once.
        assertTrue(TradeTestSupport.waitFor(d, "信息已审核"));
        assertTrue(TradeTestSupport.waitFor(d, "139****0002"));
        // the game card and the shelf time as the data has them
        assertTrue(String.valueOf(d.texts()), d.texts().contains("8.5折") && d.texts().contains("大小：21.5M"));
        // Only the prefix is matched, so any day and time in that month passes.
        assertTrue(String.valueOf(d.texts()), d.texts().stream().anyMatch(t -> t.startsWith("上架时间：2025-12-")));
    }

    @Test
    public void guestBuyingIsSentToLogin() throws Exception {
        TradeTestSupport.init();
        // The login from an earlier test lives in JVM-wide managers, so it is cleared here. The
        // buy test shows that a logged-in click goes on to order confirmation instead.
        TradeTestSupport.logout();
        AppDriver d = detail();
        d.current.findViewById(R.id.btn_buy).performClick();
        // Drains the queued looper tasks so the click's handler has finished before follow() looks
        // for a started screen.
        AppDriver.idle();
        // Moves the driver onto the screen the click started; d.current is then that activity.
        d.follow();
        assertEquals(LoginActivity.class, d.current.getClass());
    }

    @Test
    public void bargainBelowFiveYuanIsRefused() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = detail();
        d.current.findViewById(R.id.bargain).performClick();
        AppDriver.idle();
        // The hint shows that the click opened the bargain dialog rather than a login or another
        // screen.
        assertTrue(String.valueOf(d.texts()), d.texts().contains("填写想要的价格"));
        // An offer of 3 is below the floor that the expected toast names.
        TradeTestSupport.type(d, "3");
        TradeTestSupport.click(d, "确定");
        assertEquals("请填写5元以上的价格", TradeTestSupport.toast());
    }

    @Test
    public void bargainOfferIsSubmitted() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = detail();
        d.current.findViewById(R.id.bargain).performClick();
        AppDriver.idle();
        TradeTestSupport.type(d, "50");
        TradeTestSupport.click(d, "确定");
        // The offer goes to the server. The loop waits up to 3 s (30 × 100 ms) and stops once the
        // success toast appears; otherwise the assertion after it reports whatever toast came
        // last.
        for (int i = 0; i < 30 && !"提交成功，请耐心等待卖家回应".equals(TradeTestSupport.toast()); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("提交成功，请耐心等待卖家回应", TradeTestSupport.toast());
    }

    @Test
    public void buyingMakesTheOrderButThePaymentFails() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = detail();
        // For a logged-in user this button leads to OrderConfirmActivity, unlike the guest case
        // above.
        d.current.findViewById(R.id.btn_buy).performClick();
        AppDriver.idle();
        d.follow();
        assertEquals(OrderConfirmActivity.class, d.current.getClass());
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "满级账号"));
        // The confirm screen uses the same button id; here it submits the order and asks for
        // payment.
        d.current.findViewById(R.id.btn_buy).performClick();
        for (int i = 0; i < 30 && !"支付暂不可用".equals(TradeTestSupport.toast()); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("支付暂不可用", TradeTestSupport.toast());
        // After the refused payment no other screen was started, so following still lands on the
        // confirm screen.
        assertEquals(OrderConfirmActivity.class, d.follow().getClass());
        // the payment was asked for the order the server made: goods, game, buyer, seller and price
        com.fenrelor.syb.model.OrderInfo o = ((OrderConfirmActivity) d.current).orderInfo;
        // The amount is compared as the raw value the order holds, with no unit conversion here.
        assertTrue(o.getInventoryID() == 1 && o.getGameID() == 1 && o.getUserID() == 10001 && o.getSellerID() == 10002 && o.getAmountToPay() == 9900);
        // with the game installed, a payment finished in the pay client (none succeeds here) leads to 购买成功, which offers to open it
        android.content.ComponentName main = new android.content.ComponentName("com.example.game.star", "com.example.game.star.MainActivity");
        // The shadow package manager makes the game look installed, so the result screen can offer
        // "打开游戏".
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(AppDriver.context().getPackageManager());
        pm.addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        // With ACTION_MAIN and CATEGORY_LAUNCHER on the filter, a lookup for the package's
        // launchable activity finds this one.
        pm.addIntentFilterForActivity(main, launcher);
        // Calls onPaymentFinish on every registered IPaymentEvent handler with 0 and an empty
        // message, as a finished pay-client payment would.
        com.fenrelor.syb.util.base.EventCenter.notifyClients(com.fenrelor.syb.manager.event.IPaymentEvent.class, "onPaymentFinish", 0, "");
        // Polls and follows started screens for up to 3 s until the result screen is current.
        for (int i = 0; i < 30 && !(d.follow() instanceof TradeResultActivity); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(String.valueOf(d.texts()), d.texts().contains("购买成功") && d.texts().contains("打开游戏"));
        // the order made waits for its payment
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toOrderDetail(c, 1));
        assertTrue(TradeTestSupport.waitFor(d, "订单详情"));
        // The title can appear before the order row loads, so the status line is waited for
        // separately.
        for (int i = 0; i < 30 && d.texts().stream().noneMatch(t -> t.contains("订单状态：")); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(String.valueOf(d.texts()), d.texts().stream().anyMatch(t -> t.contains("订单状态：未支付")));
        // both lines show, the number and the state
        assertEquals(2, ((android.widget.TextView) d.current.findViewById(R.id.recycler_view).findViewById(R.id.desc)).getLineCount());
    }

    /** X6 payment-password gate: with a balance to spend, a user with a payment password is stopped until it is verified; the right one goes on to the payment. */
    @Test
    public void payPasswordIsAskedBeforeTheOrder() throws Exception {
        TradeTestSupport.init();
        // This server user has a balance and a payment password, which the tester account does not
        // bring to this flow.
        TradeTestSupport.login("payer");
        AppDriver d = detail();
        d.current.findViewById(R.id.btn_buy).performClick();
        AppDriver.idle();
        d.follow();
        // the balance (10 yuan) pays part of the price
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "-10.00"));
        d.current.findViewById(R.id.btn_buy).performClick();
        AppDriver.idle();
        assertTrue(String.valueOf(d.texts()), d.texts().contains("请输入支付密码"));
        // A wrong password triggers the retry toast and leaves the dialog open for another try.
        TradeTestSupport.type(d, "000000");
        TradeTestSupport.click(d, "确认");
        for (int i = 0; i < 30 && !"支付密码错误，请重新输入".equals(TradeTestSupport.toast()); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("支付密码错误，请重新输入", TradeTestSupport.toast());
        // The second password passes the check, and the flow reaches the same refused payment as
        // the buy test.
        TradeTestSupport.type(d, "654321");
        TradeTestSupport.click(d, "确认");
        for (int i = 0; i < 30 && !"支付暂不可用".equals(TradeTestSupport.toast()); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("支付暂不可用", TradeTestSupport.toast());
    }

    @Test
    public void sellerPageOffersOnlyTheSaleFilters() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login("inviter");
        AppDriver d = new AppDriver();
        // Opens the goods list for seller 10002 (the seller of the order above) while a different
        // user, "inviter", is logged in.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toSoldInventories(c, 1, 10002, true));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "已出售"));
        assertTrue(d.texts().contains("出售中"));
        // The under-review tab is absent because this is another seller's page.
        assertFalse(d.texts().contains("审核中"));
        // the seller's goods on sale, not the user's own; 全部 too
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "满级账号"));
        // "VIP5账号" must not appear, because it is not among this seller's goods.
        assertFalse(d.texts().contains("VIP5账号"));
        // The cast assumes the list is the first child fragment of the first MyGoodsFragment in
        // the activity.
        MySoldInventoryListFragment list = (MySoldInventoryListFragment) ((android.support.v4.app.FragmentActivity) d.current).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MyGoodsFragment).findFirst().get().getChildFragmentManager().getFragments().get(0);
        TradeTestSupport.click(d, "全部");
        // Waits while the list is still requesting, so the assertion sees the reply to the 全部
        // filter and not the earlier one.
        for (int i = 0; i < 30 && list.requesting; i++) {
            AppDriver.runFor(100);
        }
        // tradeStatus must read 8 after the 全部 tap, with the seller's account still listed.
        assertTrue(list.tradeStatus == 8 && d.texts().contains("满级账号"));
    }
}
