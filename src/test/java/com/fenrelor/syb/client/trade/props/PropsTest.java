package com.fenrelor.syb.client.trade.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.trade.TradeTestSupport;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import java.util.function.Consumer;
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
        assertTrue(String.valueOf(d.texts()), TradeTestSupport.waitFor(d, "装备宝箱10"));
        TTDataListView list = d.current.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        assertEquals(12, ((unnamed.ListAdapter) list.getRecyclerView().getAdapter()).getDataList().stream()
                .filter(o -> o instanceof PropGoodListInfo).mapToInt(o -> ((PropGoodListInfo) o).getGoodsList().size()).sum());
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
