package com.fenrelor.syb.app.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.LazyLoadFragment;
import com.fenrelor.syb.client.game.BookingMsgListFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.detail.GTradeFragment;
import com.fenrelor.syb.client.game.detail.GWelfareFragment;
import com.fenrelor.syb.client.myself.AccountTestBase;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.widget.list.TTDataListView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.ListAdapter;

/**
 * The list stack (ListPresenter, ListAdapter's load-more footer, TTDataListView's pull-to-refresh) through one
 * screen of each base: SimpleMultiTypeListFragment (plain and lazy, LazyLoadFragment), MultiTypeListActivity and
 * a fragment that drives a ListPresenter itself. First page, the next page on scrolling to the end, refresh, empty
 * and error states.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AccountTestBase {

    @After
    public void serverUp() throws Exception {
        AppDriver.server();
    }

    private static TTDataListView find(View v) {
        if (v instanceof TTDataListView) {
            return (TTDataListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TTDataListView l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    private GTradeFragment tradeTab() {
        for (Fragment f : ((FragmentActivity) driver.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof GTradeFragment) {
                return (GTradeFragment) f;
            }
        }
        return null;
    }

    private TTDataListView list() {
        return find(driver.current.getWindow().getDecorView());
    }

    private static int rows(TTDataListView l) {
        return ((ListAdapter) l.getRecyclerView().getAdapter()).getDataList().size();
    }

    /** Scrolls to the last row, as a person does: the load-more footer comes into view. */
    private static void scrollToEnd(TTDataListView l) throws Exception {
        RecyclerView rv = l.getRecyclerView();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.runFor(1000);
    }

    /** Pulls the list down: the swipe layout hands the gesture to the list's refresh listener. */
    private static void pullToRefresh(TTDataListView l) throws Exception {
        assertTrue("pull-to-refresh is off", l.refreshLayout.isEnabled());
        l.refreshDataListener.onRefresh();
        AppDriver.runFor(1000);
    }

    /** What other users of the backend do meanwhile: posts as the logged-in user, straight to the server. */
    private static void post(String path, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().url() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("accessToken=" + account().getAuthInfo().getAccessToken() + "&" + params).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void fragmentListShowsEmptyThenPagesAndRefreshes() throws Exception { // FeedBackResponseFragment
        freshUser(false);
        open(a -> nav().toFeedResponseFragment(a));
        waitForText("暂无回复");
        assertTrue(shows("暂无回复"));
        for (int i = 1; i <= 21; i++) {
            post("/app/feedback", "content=" + enc("反馈" + i));
        }
        TTDataListView l = list();
        pullToRefresh(l);
        waitFor(() -> rows(l) == 20); // startIndex 0, limit 20: newest first
        assertTrue(driver.texts().contains("反馈21"));
        assertFalse(shows("暂无回复"));
        scrollToEnd(l);
        waitFor(() -> rows(l) == 21); // startIndex 20
        assertTrue(driver.texts().contains("反馈1"));
    }

    @Test
    public void fragmentListFailsThenRefreshRetries() throws Exception { // CouponListFragment
        freshUser(false);
        System.setProperty("syb.server", "http://127.0.0.1:1"); // the server is unreachable
        open(a -> nav().toCouponList(a));
        waitForText("加载列表出错，请下拉刷新");
        assertTrue(shows("加载列表出错，请下拉刷新"));
        AppDriver.server();
        pullToRefresh(list());
        waitForText("暂无优惠券");
        assertTrue(shows("暂无优惠券"));
        post("/coupon/grant.shtml", "actId=1");
        pullToRefresh(list());
        waitForText("满10减5");
        assertFalse(shows("暂无优惠券"));
    }

    @Test
    public void failedNextPageLeavesPullToRefreshOn() throws Exception { // FeedBackResponseFragment
        freshUser(false);
        for (int i = 1; i <= 21; i++) {
            post("/app/feedback", "content=" + enc("反馈" + i));
        }
        open(a -> nav().toFeedResponseFragment(a));
        TTDataListView l = list();
        waitFor(() -> rows(l) == 20);
        System.setProperty("syb.server", "http://127.0.0.1:1");
        scrollToEnd(l); // the next page fails
        AppDriver.server();
        post("/app/feedback", "content=" + enc("反馈22"));
        pullToRefresh(l);
        l.getRecyclerView().scrollToPosition(0); // newest first
        waitForText("反馈22");
        assertTrue(shows("反馈22"));
    }

    @Test
    public void siblingTabsFailureKeepsThisTabsCoupons() throws Exception { // CouponListFragment
        freshUser(false);
        post("/coupon/grant.shtml", "actId=1");
        open(a -> nav().toCouponList(a));
        waitForText("满10减5");
        System.setProperty("syb.server", "http://127.0.0.1:1");
        assertTrue(driver.tap("已使用"));
        waitForText("加载列表出错，请下拉刷新");
        AppDriver.server();
        // the unused tab, beside it, still lists its coupon
        assertTrue(driver.texts().toString(), shows("满10减5"));
    }

    @Test
    public void activityListPagesRefreshesAndShowsEmpty() throws Exception { // CommentDetailActivity, GameTypeSearchActivity
        freshUser(false);
        for (int i = 1; i <= 11; i++) {
            post("/comment/post_reply", "cid=2&content=" + enc("回复" + i));
        }
        open(a -> nav().toCommentDetailActivity(a, 1, 2L, null));
        waitForText("打击感不错。");
        TTDataListView l = list();
        waitFor(() -> rows(l) == 11); // the comment and the first ten replies
        scrollToEnd(l);
        waitFor(() -> rows(l) == 12);
        assertTrue(shows("回复11")); // "回复 玩家甲 :  回复11"
        post("/comment/post_reply", "cid=2&content=" + enc("新回复"));
        assertFalse(shows("新回复"));
        pullToRefresh(l); // page 0 again, then the next page as the footer shows
        waitFor(() -> rows(l) == 13);
        scrollToEnd(l);
        assertTrue(shows("新回复"));

        GameLabel none = new GameLabel();
        none.setLabelName("无此标签");
        none.setGamelabelId(999);
        open(a -> nav().toGameTypeSearch(a, none));
        waitForText("暂无数据");
        assertTrue(shows("暂无数据"));
    }

    @Test
    public void presenterListPagesByMaxIdAndRefreshes() throws Exception { // BookingMsgListFragment
        freshUser(false);
        // Robolectric runs the looper between onCreate and the first layout, which a device does not: a tab
        // asked to load in onCreate could get its answer before its view exists. The booking tab is tapped.
        open(a -> nav().toFocusMsgList(a, 0));
        assertTrue(driver.tap("预约"));
        BookingMsgListFragment booking = (BookingMsgListFragment) ((FocusMsgListActivity) driver.current).pagerAdapter.getItem(2);
        waitFor(() -> booking.dataList.size() == 5); // maxID 0, limit 5: the newest five
        assertTrue(shows("预约提醒7：游戏即将上线"));
        TTDataListView l = (TTDataListView) booking.recyclerView;
        scrollToEnd(l);
        waitFor(() -> booking.dataList.size() == 7); // below the last id shown
        assertEquals("预约提醒1：游戏即将上线", ((FocusMsgInfo) booking.dataList.get(6)).getContent());
        System.setProperty("syb.server", "http://127.0.0.1:1");
        pullToRefresh(l);
        waitFor(() -> toast() != null);
        assertEquals(7, booking.dataList.size()); // a failed refresh keeps what is shown
        Object shown = booking.dataList.get(0);
        AppDriver.server();
        pullToRefresh(l); // the first page anew, then the next as the footer shows
        waitFor(() -> booking.dataList.get(0) != shown && booking.dataList.size() == 7);
        assertTrue(booking.dataList.get(0) != shown);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the game header takes most of the default 470dp
    public void lazyTabLoadsWhenShown() throws Exception { // GTradeFragment, the trade tab of the game detail
        open(a -> nav().toGameDetailInfo(a, 1, null, "测试"));
        waitForText("交易");
        ViewPager pager = driver.current.findViewById(R.id.view_pager);
        assertTrue(tradeTab() == null || !tradeTab().lazyLoaded); // nothing asked for before the tab shows
        pager.setCurrentItem(3);
        waitFor(() -> tradeTab().getDataList().size() > 0);
        scrollToEnd(find(tradeTab().getView())); // below the tab's header
        assertTrue(shows("满级账号"));
        open(a -> nav().toGameDetailInfo(a, 3, null, "测试"));
        waitForText("交易");
        ((ViewPager) driver.current.findViewById(R.id.view_pager)).setCurrentItem(3);
        waitForText("暂无商品");
        assertTrue(shows("暂无商品"));
    }

    @Test
    public void lazyTabShownAfterRecreationGetsItsSavedState() throws Exception { // GWelfareFragment, the tab beside the detail
        ActivityController<GameDetailActivity> c = Robolectric.buildActivity(GameDetailActivity.class,
                started(a -> nav().toGameDetailInfo(a, 1, null, "测试"))).setup();
        driver.current = c.get();
        waitForText("交易"); // the tabs come with the game's detail
        c.recreate(); // as after a rotation: the welfare tab comes back with its saved state, not yet shown
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.idle();
        LazyLoadFragment welfare = null;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            welfare = f instanceof GWelfareFragment ? (LazyLoadFragment) f : welfare;
        }
        assertTrue(welfare.lazyLoaded);
        assertTrue(welfare.lazyBundle != null); // what onCreateViewLazy was given
    }
}
