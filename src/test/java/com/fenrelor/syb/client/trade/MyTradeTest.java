package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.trade.step.RecycleCompletedFragment;
import com.fenrelor.syb.model.RecycleOrderInfo;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.PropsService;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;
import unnamed.TradeItem;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X7 selling starts from the played games (login and a bound phone first), X8 recycling (the orphan entry, its notice, the order confirmed), X9 recycle records, X10 my goods, X11 a trade order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyTradeTest {
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    @Test
    public void myGoodsShowsBoughtSoldAndPropsTabs() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toMyBoughtInventories(c));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "我的商品"));
        assertTrue(d.texts().contains("买入"));
        assertTrue(d.texts().contains("卖出"));
        assertTrue(d.texts().contains("我的道具"));
        // 我的道具 shows all the user's props orders
        d.tap("我的道具");
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "传说武器"));
    }

    @Test
    public void sellingStartsWithThePlayedGames() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toMyPlayedGameList(c, 1));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "选择卖出"));
        // the title shows at once, the rows with the server's answer
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "可出售小号") && d.texts().contains("星辰战纪"));
        assertTrue(d.texts().contains("可出售小号1个"));
        // each played game once, however far the list pages on
        AppDriver.runFor(1000);
        assertEquals(String.valueOf(d.texts()), 1, java.util.Collections.frequency(d.texts(), "幻想三国"));
        // a game's sub-accounts are its own: 幻想三国's screen names it and lists none of 星辰战纪's
        assertTrue(d.tap("幻想三国") && TradeTestSupport.waitFor(d, "tester_2"));
        assertTrue(String.valueOf(d.texts()), d.texts().contains("幻想三国") && !d.texts().contains("tester_1"));
    }

    @Test
    public void guestSellingIsSentToLogin() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.logout();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toMyPlayedGameList(c, 1));
        assertEquals(LoginActivity.class, d.current.getClass());
    }

    @Test
    public void recycleEntryOpensThePlayedGamesAndAConfirmedOrderCompletes() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        // nothing in the app hosts RecycleTradeFragment (no tab, no route): hosted as its sibling tabs are
        d.start(NormalActivity.newIntent(AppDriver.context(), RecycleTradeFragment.class));
        // X17 the recycle notice: a web page
        d.current.findViewById(R.id.tip_more).performClick();
        AppDriver.idle();
        assertTrue(TradeTestSupport.next(d).getStringExtra("url").contains("hs_faq.html"));
        d.current.findViewById(R.id.recycle).performClick();
        AppDriver.idle();
        d.start(TradeTestSupport.next(d));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "选择要回收的子账户"));
        assertTrue(TradeTestSupport.waitFor(d, "星辰战纪"));
        // the game's sub-account has spent: the recycle check lets it on to its details
        assertTrue(d.tap("星辰战纪") && TradeTestSupport.waitFor(d, "tester_1"));
        d.current.findViewById(R.id.next_step).performClick();
        android.content.Intent step = null;
        for (int i = 0; i < 30 && step == null; i++) {
            AppDriver.runFor(100);
            step = TradeTestSupport.next(d);
        }
        assertTrue(String.valueOf(d.texts()), step != null && step.getStringExtra("extra_fragment_class").endsWith("StepAccountBaseInfoFragment"));
        // the order the recycle publish creates (/trade/buyback/create), confirmed with the SMS code
        AtomicReference<RecycleOrderInfo> order = new AtomicReference<>();
        TradeItem item = new TradeItem("回收", 100011, "双线1服", 0, "", new ArrayList<>(), new ArrayList<>());
        ServiceLocator.get(PropsService.class).recycleOrder(d.current, item, new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                order.set((RecycleOrderInfo) args[0]);
            }
        });
        for (int i = 0; i < 30 && order.get() == null; i++) {
            AppDriver.runFor(100);
        }
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toRecycleConfirmFragment(c, order.get()));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "回收估价"));
        d.current.findViewById(R.id.go).performClick();
        AppDriver.idle();
        for (android.view.View root : d.roots()) {
            if (root.findViewById(R.id.user_verificationcode_edit) != null) {
                ((android.widget.EditText) root.findViewById(R.id.user_verificationcode_edit)).setText("123456");
                root.findViewById(R.id.confirm_btn).performClick();
            }
        }
        for (int i = 0; i < 30 && !RecycleCompletedFragment.class.getName().equals(d.current.getIntent().getStringExtra("extra_fragment_class")); i++) {
            AppDriver.runFor(100);
            d.follow();
        }
        assertTrue(String.valueOf(d.texts()), d.texts().contains("申请回收"));
    }

    @Test
    public void sellingWithoutABoundPhoneIsSentToBindIt() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login("nophone");
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toMyPlayedGameList(c, 1));
        assertEquals(com.fenrelor.syb.client.myself.BindUserPhoneActivity.class, d.current.getClass());
        assertEquals("请先绑定手机", TradeTestSupport.toast());
    }

    /** X9: a confirmed buyback can be redeemed (可赎回); 赎回 with the SMS code redeems it (赎回成功) and takes its price from the wallet. */
    @Test
    public void recycleRecordIsRedeemedForItsPrice() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login("payer");
        AppDriver d = new AppDriver();
        // the recycle step lists 幻想三国's sub-accounts: payer's first (100101) is made there
        ServiceLocator.get(PropsService.class).requestChildAccountList(AppDriver.context(), "com.example.game.sanguo");
        AppDriver.runFor(500);
        AtomicReference<RecycleOrderInfo> order = new AtomicReference<>();
        ServiceLocator.get(PropsService.class).recycleOrder(AppDriver.context(), new TradeItem("回收", 100101, "1服", 0, "", new ArrayList<>(), new ArrayList<>()), new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                order.set((RecycleOrderInfo) args[0]);
            }
        });
        AppDriver.until(() -> order.get() != null, 3000);
        ServiceLocator.get(PropsService.class).recycleOrderConfirm(AppDriver.context(), order.get().getId(), "123456");
        AppDriver.runFor(500);
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toRecycleRecordFragment(c));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "回收记录") && TradeTestSupport.waitFor(d, "可赎回"));
        // the record is of the sub-account's game, redeemable until a time still to come
        String until = ((android.widget.TextView) d.current.findViewById(R.id.res_time)).getText().toString();
        assertTrue(d.texts().contains("幻想三国") && new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").parse(until).getTime() > System.currentTimeMillis());
        d.current.findViewById(R.id.res_tv_redeem).performClick();
        AppDriver.idle();
        TradeTestSupport.click(d, "赎回");
        AppDriver.until(() -> d.roots().get(0).findViewById(R.id.user_verificationcode_edit) != null, 3000);
        ((android.widget.EditText) d.roots().get(0).findViewById(R.id.user_verificationcode_edit)).setText("123456");
        d.roots().get(0).findViewById(R.id.confirm_btn).performClick();
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "赎回成功"));
        // the wallet (10 yuan) paid the price (6 yuan)
        java.util.concurrent.atomic.AtomicInteger balance = new java.util.concurrent.atomic.AtomicInteger(-1);
        ServiceLocator.get(unnamed.AccountApi.class).requestUserDeposit(new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
                balance.set((Integer) args[0]);
            }
        });
        AppDriver.until(() -> balance.get() >= 0, 3000);
        assertEquals(400, balance.get());
    }

    @Test
    public void orderDetailOfAnUnsoldItemSaysNoOrder() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toOrderDetail(c, 2));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "订单详情"));
        for (int i = 0; i < 30 && !"订单不存在".equals(TradeTestSupport.toast()); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("订单不存在", TradeTestSupport.toast());
    }

    /** X10: the seller's goods on sale: 改价 asks the new price and the SMS code, and the list shows the new price. */
    @Test
    public void soldGoodsPriceIsChanged() throws Exception {
        AppDriver d = soldGoods();
        TradeTestSupport.click(d, "更多");
        TradeTestSupport.click(d, "改价");
        TradeTestSupport.type(d, "150");
        TradeTestSupport.click(d, "确认");
        for (android.view.View root : d.roots()) {
            if (root.findViewById(R.id.user_verificationcode_edit) != null) {
                ((android.widget.EditText) root.findViewById(R.id.user_verificationcode_edit)).setText("123456");
                root.findViewById(R.id.confirm_btn).performClick();
            }
        }
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "￥150"));
        assertEquals("修改价格成功", TradeTestSupport.toast());
    }

    /** X10: goods on sale are taken off the shelf from their sheet, goods under review at once; both leave the list. */
    @Test
    public void soldGoodsAreTakenOffTheShelf() throws Exception {
        AppDriver d = soldGoods();
        TradeTestSupport.click(d, "更多");
        TradeTestSupport.click(d, "下架");
        TradeTestSupport.click(d, "下架");
        for (int i = 0; i < 30 && d.texts().contains("VIP5账号"); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(String.valueOf(d.texts()), !d.texts().contains("VIP5账号"));
        // a newly published account waits for review
        ServiceLocator.get(PropsService.class).commitInventory(d.current, new TradeItem("新号待审", 100031, "1服", 100, "", new ArrayList<>(), new ArrayList<>()), new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
            }
        });
        AppDriver.runFor(500);
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toSoldInventories(c, 1));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "新号待审"));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "已下架 · 五星武将"));
        TradeTestSupport.click(d, "下架");
        TradeTestSupport.click(d, "下架");
        for (int i = 0; i < 30 && d.texts().contains("新号待审"); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(String.valueOf(d.texts()), !d.texts().contains("新号待审"));
    }

    /** X10: a filter tapped while the previous one still loads is loaded, not dropped: 已出售 holds none of the goods on sale. */
    @Test
    public void soldGoodsFilterTappedWhileLoadingIsLoaded() throws Exception {
        AppDriver d = soldGoods();
        d.current.findViewById(R.id.record).performClick();
        d.current.findViewById(R.id.sold).performClick(); // before 出售中's answer
        for (int i = 0; i < 30 && d.texts().contains("VIP5账号"); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(String.valueOf(d.texts()), !d.texts().contains("VIP5账号"));
    }

    private static AppDriver soldGoods() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login("inviter");
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toSoldInventories(c, 1));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "VIP5账号"));
        return d;
    }

    @Test
    public void sellFormShowsItsFields() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toAccountBaseInfoStep(c, 1, Integer.valueOf(1)));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "请输入标题"));
        assertTrue(d.texts().contains("请输入价格"));
    }

    /** X7: the filled sale form asks for the SMS code; once the code is accepted the goods are published and the completed step shows them. */
    @Test
    public void acceptedCodePublishesTheSale() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        ArrayList<unnamed.ImageDescModel> shots = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            shots.add(new unnamed.ImageDescModel(AppDriver.server().url() + "/img/shot-" + i + ".png"));
        }
        TradeItem item = new TradeItem("出售仙侠满级号", 100011, "双线1服", 8800, "全套装备", new ArrayList<>(), shots);
        android.app.Activity form = TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toAccountBaseInfoStep(c, item, 100011));
        TradeTestSupport.click(d, "提交审核");
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult();
        android.app.Activity verify = d.start(asked.intent);
        ((android.widget.EditText) verify.findViewById(R.id.verification_code)).setText("123456");
        verify.findViewById(R.id.confirm_btn).performClick();
        AppDriver.until(verify::isFinishing, 3000);
        // the finished screen's result goes back to the form, as Android hands it on
        org.robolectric.Shadows.shadowOf(form).receiveResult(asked.intent, org.robolectric.Shadows.shadowOf(verify).getResultCode(),
                org.robolectric.Shadows.shadowOf(verify).getResultIntent());
        android.content.Intent publish = org.robolectric.Shadows.shadowOf(form).getNextStartedService();
        org.junit.Assert.assertNotNull("nothing published", publish);
        org.robolectric.Robolectric.buildIntentService(com.fenrelor.syb.client.trade.service.TradePublishService.class, publish).create().get().onHandleIntent(publish);
        android.content.Intent done = null;
        for (int i = 0; i < 30 && (done = TradeTestSupport.next(d)) == null; i++) {
            AppDriver.runFor(100);
        }
        assertEquals(com.fenrelor.syb.client.trade.step.StepCompletedFragment.class.getName(), done.getStringExtra("extra_fragment_class"));
        assertEquals("出售仙侠满级号", ((com.fenrelor.syb.model.TradeGameInfo) done.getParcelableExtra("extra_trade_game_info")).getTitle());
        // 我的商品 → 卖出 labels the sale with its sub-account's game
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toSoldInventories(c, 1));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "出售仙侠满级号") && d.texts().contains("星辰战纪"));
    }
}
