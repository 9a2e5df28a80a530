package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.search.GameSearchActivity;
import java.util.Arrays;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.fenrelor.syb.model.CouponActVerifyInfo;
import unnamed.AccountApi;
import unnamed.CouponService;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** The home tab: the feed from /app/home_v2, its top bar (search, messages) and the gift float. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    static GameListFragment feed(AppDriver d) {
        return (GameListFragment) ((HomeActivity) d.current).getIndexFragment(0);
    }

    /** The texts of every row of the feed, scrolling it through as a person would. */
    static Set<String> feedTexts(AppDriver d) throws Exception {
        RecyclerView rv = feed(d).getRecycleView();
        Set<String> out = new LinkedHashSet<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(200);
            out.addAll(d.texts());
        }
        return out;
    }

    /** Home as a guest, or logged in as the server's test account first. */
    static AppDriver home(boolean login) throws Exception {
        return GameScreens.open(a -> {
            if (login) {
                final int[] code = {-1};
                ServiceLocator.get(AccountApi.class).login("tester", "123456", new ResultCallback5(null) {
                    @Override
                    public void onResult(int c, String msg, Object... objs) {
                        code[0] = c;
                    }
                });
                for (int i = 0; i < 50 && code[0] == -1; i++) {
                    AppDriver.idle();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                assertEquals(0, code[0]);
            }
            NavigationUtil.getInstance().toHome(a);
        });
    }

    @Test
    public void homeFeedShowsItsModules() throws Exception { // G1
        AppDriver d = home(false);
        assertTrue(GameScreens.shows(d, "新游上线"));
        // the banner is as tall as its picture: no empty band under it before the next module
        View banner = feed(d).getRecycleView().findViewById(R.id.banner);
        assertEquals(banner.findViewById(R.id.cover).getHeight(), banner.getHeight());
        assertEquals("大家都在搜“星辰战纪”", feed(d).searchEditText.getHint().toString());
        // a web banner opens its page: 精选专题, the topic page
        android.app.Activity home = d.current;
        assertTrue(d.tap("精选专题"));
        assertTrue(d.current.getIntent().getStringExtra("url").endsWith("/files/web/gh/theme/index.html"));
        d.current = home;
        Set<String> texts = feedTexts(d);
        // banners, the nav bar, the recommend, topic and rank modules, a titled game list
        for (String t : new String[] {"新游上线", "新游首发", "领券", "精品推荐", "休闲时光", "仙侠小游戏", "新游榜", "最受欢迎", "热门游戏", "消除乐园"}) {
            assertTrue(t, texts.contains(t));
        }
        // a nav item opens what it names
        RecyclerView rv = feed(d).getRecycleView();
        // the topic row (休闲时光) shows a slot for each of its two games, no empty ones
        View slot = null;
        for (int i = 0; slot == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(200);
            slot = rv.findViewById(R.id.item_2);
        }
        assertTrue(slot.getParent() instanceof View && ((View) slot.getParent()).findViewById(R.id.item_1).isShown());
        assertEquals(View.GONE, slot.getVisibility());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int i = 0; found.isEmpty() && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(200);
            rv.findViewsWithText(found, "新游首发", View.FIND_VIEWS_WITH_TEXT);
        }
        View item = found.get(0);
        while (item.getId() != R.id.item) {
            item = (View) item.getParent();
        }
        item.performClick();
        d.follow();
        assertEquals(NewGameListActivity.class, d.current.getClass());
    }

    @Test
    public void aRowsDownloadTakesAFingerTap() throws Exception {
        AppDriver d = GameScreens.open(a -> {
            unnamed.CouponTimeStore.markDiscountGuideShown(); // its guide seen at an earlier launch
            NavigationUtil.getInstance().toHome(a);
        });
        assertTrue(GameScreens.shows(d, "新游上线"));
        d.tap("取消"); // the upgrade's storage prompt over home
        RecyclerView rv = feed(d).getRecycleView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        android.graphics.Rect on = new android.graphics.Rect(), list = new android.graphics.Rect();
        rv.getGlobalVisibleRect(list);
        for (int i = 0; found.isEmpty() && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(200);
            rv.findViewsWithText(found, "下载", View.FIND_VIEWS_WITH_TEXT);
            // a shown 下载 wholly on screen, in the list's upper half (the floats lie over its lower right)
            found.removeIf(v -> v.getId() != R.id.download_btn || !v.isShown() || !v.getGlobalVisibleRect(on)
                    || on.height() < v.getHeight() || on.bottom > list.centerY());
        }
        d.touch(found.get(0));
        AppDriver.runFor(500);
        // the download asks for the storage permission first
        assertTrue(d.texts().toString(), d.texts().contains("请先授权存储权限"));
    }

    @Test
    public void titledListOpensAllItsGames() throws Exception { // G6
        AppDriver d = home(false);
        assertTrue(GameScreens.shows(d, "新游上线"));
        RecyclerView rv = feed(d).getRecycleView();
        View head = null;
        for (int i = 0; i < rv.getAdapter().getItemCount() && (head == null || !head.isShown()); i++) {
            rv.scrollToPosition(i);
            AppDriver.runFor(100);
            head = rv.findViewById(R.id.list_head);
        }
        head.performClick();
        d.follow();
        assertEquals(HomeGameListMoreActivity.class, d.current.getClass());
        assertTrue(((HomeGameListMoreActivity) d.current).getDataList().size() > 1);
    }

    @Test
    public void searchFromTheTopBarCarriesTheKeyword() throws Exception { // G2
        AppDriver d = home(false);
        assertTrue(GameScreens.shows(d, "新游上线"));
        feed(d).searchEntry.performClick();
        d.follow();
        assertEquals(GameSearchActivity.class, d.current.getClass());
        assertEquals("星辰战纪", ((TextView) d.current.findViewById(R.id.enter_game_name)).getHint().toString());
    }

    @Test
    public void messageCenterNeedsALogin() throws Exception { // G3 gate
        AppDriver d = home(false);
        assertEquals(View.INVISIBLE, feed(d).redPointView.getVisibility());
        d.current.findViewById(R.id.message_layout).performClick();
        d.follow();
        assertEquals(LoginActivity.class, d.current.getClass());
    }

    @Test
    public void unreadBadgeAndTheThreeMessageLists() throws Exception { // G3, G4
        AppDriver d = home(true);
        assertTrue(GameScreens.shows(d, "新游上线"));
        assertEquals("3", feed(d).redPointView.getText().toString());
        d.current.findViewById(R.id.message_layout).performClick();
        d.follow();
        assertEquals(FocusMsgListActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "星辰战纪新版本"));
        assertTrue(d.texts().toString(), d.texts().containsAll(Arrays.asList("消息中心", "通知", "活动", "预约", "欢迎")));
        d.tap("活动");
        assertTrue(GameScreens.shows(d, "新春活动开始了"));
        d.tap("预约");
        assertTrue(GameScreens.shows(d, "预约提醒7：游戏即将上线"));
        // a notice with a link opens its screen through the router
        d.tap("通知");
        AppDriver.runFor(300);
        ((ViewGroup) d.current.findViewById(R.id.recycler_view)).findViewById(R.id.item).performClick();
        d.follow();
        assertEquals(GameDetailActivity.class, d.current.getClass());
    }

    @Test
    public void noviceGiftFloatGrantsTheCouponPack() throws Exception { // G5
        AppDriver d = home(true);
        GameListFragment f = feed(d);
        for (int i = 0; i < 30 && f.giftPkgView.getVisibility() != View.VISIBLE; i++) {
            AppDriver.runFor(200);
        }
        assertEquals(View.VISIBLE, f.giftPkgView.getVisibility());
        f.giftPkgView.performClick();
        AppDriver.idle();
        assertTrue(d.texts().contains("新人专享") && d.texts().contains("满10元可用"));
        d.roots().get(0).findViewById(R.id.get_coupon_btn).performClick();
        AppDriver.runFor(1500);
        // the granted pack's popup offers its game, with the game's discount
        assertTrue(d.texts().toString(), d.texts().contains("8.5折") && d.texts().contains("星辰战纪"));
        // the pack is granted: the server's verify answers it is gained now
        final Object[] info = {null};
        ServiceLocator.get(CouponService.class).requestCouponActInfo(new ResultCallback5(null) {
            @Override
            public void onResult(int c, String msg, Object... objs) {
                info[0] = objs[0];
            }
        });
        for (int i = 0; i < 30 && info[0] == null; i++) {
            AppDriver.runFor(100);
        }
        assertTrue(((CouponActVerifyInfo) info[0]).isGained());
        // a later launch, with the pack claimed, shows no float once the server has answered
        d = home(true);
        AppDriver.runFor(2000);
        assertEquals(View.GONE, feed(d).giftPkgView.getVisibility());
    }
}
