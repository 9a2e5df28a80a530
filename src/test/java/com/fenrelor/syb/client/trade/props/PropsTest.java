package com.fenrelor.syb.client.trade.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.trade.TradeTestSupport;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** X12 the props zone, X13 a prop and its merchant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PropsTest {
    @After
    public void tearDown() {
        TradeTestSupport.cleanup();
    }

    static AppDriver open(Consumer<Context> nav) throws Exception {
        TradeTestSupport.init();
        AppDriver d = new AppDriver();
        d.current = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        nav.accept(d.current);
        d.follow();
        return d;
    }

    @Test
    public void propsZoneListsProps() throws Exception {
        AppDriver d = open(c -> NavigationUtil.getInstance().toPropsList(c));
        assertTrue(d.texts().contains("王者荣耀专区"));
        // the rows show once the zone's game (11041) has answered
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "传说武器"));
        ((TTDataListView) d.current.findViewById(com.fenrelor.ttwj.R.id.recycler_view)).getRecyclerView().scrollToPosition(0);
        AppDriver.idle();
        assertTrue(String.valueOf(d.texts()), d.texts().contains("王者荣耀"));
        assertTrue(d.texts().contains("搜索")); // the search button's word
        assertTrue(TradeTestSupport.waitFor(d, "限定皮肤"));
        // scrolled to its end, the list loads the rows after the first ten, and no row twice
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "装备宝箱2")); // the second page's first row
        assertEquals(12, titles(d).size());
    }

    /** The props rows the list holds, in order. */
    static List<String> titles(AppDriver d) {
        TTDataListView list = d.current.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        return ((unnamed.ListAdapter) list.getRecyclerView().getAdapter()).getDataList().stream()
                .filter(o -> o instanceof PropGoodListInfo).flatMap(o -> ((PropGoodListInfo) o).getGoodsList().stream())
                .map(p -> p.getGoodsTitle()).collect(Collectors.toList());
    }

    @Test
    public void searchButtonShowsOnlyMatchingProps() throws Exception {
        AppDriver d = open(c -> NavigationUtil.getInstance().toPropsList(c));
        assertTrue(AppDriver.until(() -> titles(d).size() == 12, 5000));
        // a second on, the zone game's answer (its serverTime) differs from the cached one: it comes twice, as on a phone
        AppDriver.runFor(1000);
        ((TextView) d.current.findViewById(R.id.search_edit)).setText("装备宝箱1");
        d.current.findViewById(R.id.search_action).performClick();
        assertTrue(AppDriver.until(() -> !titles(d).contains("传说武器"), 5000));
        AppDriver.runFor(1000);
        assertEquals(List.of("装备宝箱10", "装备宝箱1"), titles(d)); // 成交: most deals first
    }

    @Test
    public void sortsShowPropsByDealsNewestAndPrice() throws Exception {
        AppDriver d = open(c -> NavigationUtil.getInstance().toPropsList(c));
        // the tall screen loads both pages; a sort tapped while a page loads is refused
        assertTrue(AppDriver.until(() -> titles(d).size() == 12, 5000));
        // sort 1 成交 (the zone opens on it): most deals first
        assertEquals(List.of("传说武器", "装备宝箱10", "装备宝箱9"), titles(d).subList(0, 3));
        assertTrue(d.tap("最新")); // sort 2: newest on the shelf first
        assertTrue(String.valueOf(titles(d)), AppDriver.until(() -> titles(d).indexOf("传说武器") == 11, 5000));
        assertEquals(List.of("限定皮肤", "装备宝箱10", "装备宝箱9"), titles(d).subList(0, 3));
        assertTrue(d.tap("价格")); // sort 3: cheapest first (限定皮肤 also leads 最新: wait for the second row)
        assertTrue(String.valueOf(titles(d)),
                AppDriver.until(() -> titles(d).indexOf("传说武器") == 1 && titles(d).size() == 12, 5000));
        assertTrue(d.tap("价格")); // sort 4: dearest first
        assertTrue(String.valueOf(titles(d)), AppDriver.until(() -> titles(d).indexOf("装备宝箱10") == 0, 5000));
    }

    @Test
    public void propDetailShowsThePropAndMerchant() throws Exception {
        AppDriver d = open(c -> NavigationUtil.getInstance().toPropsDetail(c, 1L));
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "传说武器"));
        assertTrue(TradeTestSupport.waitFor(d, "商家A"));
        assertTrue(TradeTestSupport.waitFor(d, "全服"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the body row's layout doesn't inflate yet (layout helpers' part)
    public void orderAsksForTheTradeRuleFirst() throws Exception { // X14
        AppDriver d = open(c -> NavigationUtil.getInstance().toPropsDetail(c, 1L));
        TradeTestSupport.login();
        assertTrue(TradeTestSupport.waitFor(d, "传说武器"));
        d.current.findViewById(com.fenrelor.syb.R.id.order).performClick();
        // the rule closes itself after 5 s: look before the clock moves on
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(d.texts()), d.texts().contains("同意《道具交易协议》"));
        assertTrue(d.tap("确定"));
        d.current.findViewById(com.fenrelor.syb.R.id.order).performClick();
        AppDriver.idle();
        d.follow();
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "道具订单"));
    }
}
