package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X7 selling starts from the played games (login first), X9 recycle records, X10 my goods, X11 a trade order's detail. */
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
    }

    @Test
    public void sellingStartsWithThePlayedGames() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toMyPlayedGameList(c, 1));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "选择卖出"));
        assertTrue(d.texts().contains("星辰战纪"));
        assertTrue(d.texts().contains("可出售小号1个"));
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
    public void recycleRecordsShowEmpty() throws Exception {
        TradeTestSupport.init();
        TradeTestSupport.login();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toRecycleRecordFragment(c));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "回收记录"));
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
}
