/*
 * Robolectric tests for the trading home tab, the inventory search and one game's inventory list,
 * each run against the test server that TradeTestSupport.init() starts. The home tab runs inside
 * NormalActivity through tradeTab(); search and the game list are opened through NavigationUtil
 * via TradeTestSupport.open. Each test waits with waitFor until server data is on screen before it
 * checks order or absence. The @After cleanup removes the screens' event handlers and ends the
 * session.
 */
package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.fenrelor.syb.R;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X1 trading home (TradeFragment, hosted as the home tab is), X2 search, X3 one game's list, X17 notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TradeFragmentTest {
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    /**
     * NormalActivity is given the fragment class to host, so the tab runs outside the home screen.
     */
    private static Intent tradeTab() {
        return NormalActivity.newIntent(AppDriver.context(), TradeFragment.class);
    }

    @Test
    public void homeShowsBannerAndInventoriesAndOpensNotice() throws Exception {
        TradeTestSupport.init();
        AppDriver d = new AppDriver();
        d.start(tradeTab());
        boolean shown = TradeTestSupport.waitFor(d, "满级账号");
        assertTrue(String.valueOf(d.texts()), shown);
        assertTrue(TradeTestSupport.waitFor(d, "传说武器"));
        assertTrue(TradeTestSupport.waitFor(d, "VIP5账号"));
        TradeTestSupport.click(d, "交易须知");
        Intent web = TradeTestSupport.next(d);
        // toUri(0) includes the data and the extras, so the notice page is found wherever the
        // intent carries it.
        assertTrue(String.valueOf(web), web != null && web.toUri(0).contains("trade_notice.html"));
        // the banner names the props zone it opens
        assertTrue(String.valueOf(d.texts()), d.tap("王者荣耀道具专区"));
        assertTrue(d.current.getIntent().getStringExtra("extra_fragment_class").endsWith("PropsListFragment"));
    }

    @Test
    public void sortByPriceListsTheCheaperAccountFirst() throws Exception {
        TradeTestSupport.init();
        AppDriver d = new AppDriver();
        d.start(tradeTab());
        assertTrue(TradeTestSupport.waitFor(d, "满级账号"));
        // In the default newest-first order, "VIP5账号" comes before "满级账号".
        assertTrue(String.valueOf(d.texts()), d.texts().indexOf("VIP5账号") < d.texts().indexOf("满级账号"));
        d.tap("最新发布");
        // The sort menu is the most recent dialog, an AlertDialog whose list holds the sort
        // choices.
        android.widget.ListView menu = ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third menu item; the same value is passed as the view index and the
        // id.
        menu.performItemClick(menu.getChildAt(2), 2, 2); // 价格从低到高
        // Lets the re-sorted request start. Without it, waitFor could return at once on the old
        // list, which already shows "VIP5账号".
        AppDriver.runFor(500);
        assertTrue(TradeTestSupport.waitFor(d, "VIP5账号"));
        assertTrue(String.valueOf(d.texts()), d.texts().indexOf("满级账号") < d.texts().indexOf("VIP5账号"));
    }

    @Test
    public void guestTappingMyGoodsOrSellIsSentToLogin() throws Exception {
        TradeTestSupport.init();
        // The session from an earlier test would otherwise let the tap open the goods screen.
        TradeTestSupport.logout();
        AppDriver d = new AppDriver();
        d.start(tradeTab());
        d.tap("我的商品");
        // The class is compared by name, so this test needs no import of the login screen.
        assertEquals("com.fenrelor.syb.client.myself.LoginActivity", d.current.getClass().getName());
    }

    @Test
    public void searchFindsAccountsByGameNameOrShowsNoResult() throws Exception {
        TradeTestSupport.init();
        AppDriver d = new AppDriver();
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toInventorySearch(c));
        // "星辰" matches only the game of "满级账号".
        search(d, "星辰");
        assertTrue(TradeTestSupport.waitFor(d, "满级账号"));
        assertFalse(d.texts().contains("VIP5账号"));
        // A word that matches no game shows the empty-result text instead of a list.
        search(d, "没有这个游戏");
        assertTrue(TradeTestSupport.waitFor(d, "搜索无结果"));
    }

    /**
     * Sets the word, taps search and drains the looper. The caller then waits for the server's
     * answer with waitFor.
     */
    private static void search(AppDriver d, String word) {
        ((EditText) d.current.findViewById(R.id.enter_game_name)).setText(word);
        d.current.findViewById(R.id.search).performClick();
        AppDriver.idle();
    }

    @Test
    public void singleGameListShowsOnlyThatGamesAccounts() throws Exception {
        TradeTestSupport.init();
        AppDriver d = new AppDriver();
        // Game 2's list shows only its own accounts and its name.
        TradeTestSupport.open(d, c -> NavigationUtil.getInstance().toSingleInventoryList(c, 2));
        assertTrue(TradeTestSupport.waitFor(d, "VIP5账号"));
        assertFalse(d.texts().contains("满级账号"));
        assertTrue(d.texts().contains("幻想三国"));
    }
}
