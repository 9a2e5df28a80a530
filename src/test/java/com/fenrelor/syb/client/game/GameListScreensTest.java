/*
 * Robolectric tests that open the app's game-list screens through NavigationUtil calls and check
 * the texts they show. Each test passes GameScreens.open a lambda that starts a screen from the
 * activity it is given, waits with GameScreens.shows until a text appears, then reads
 * AppDriver.texts(), taps words or reaches into the screen's fragments. Tests share no state; the
 * order that matters within each is open, then wait for the server's data, then query or tap.
 */
package com.fenrelor.syb.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.model.GameInfo;
import java.util.ArrayList;
import java.util.Arrays;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.home.IntroActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game lists reached by their NavigationUtil intents: rank, new servers, new and upcoming games, recommended, topics, intro. */
@RunWith(RobolectricTestRunner.class)
public class GameListScreensTest {
    /**
     * Gives every test the same NavigationUtil singleton, so each lambda stays a one-line call.
     */
    private static NavigationUtil nav() {
        return NavigationUtil.getInstance();
    }

    @Test
    public void rankShowsItsThreeBoards() throws Exception { // R1
        AppDriver d = GameScreens.open(a -> nav().toGameRank(a, 0));
        assertTrue(GameScreens.shows(d, "新游榜"));
        assertTrue(d.texts().contains("人气榜") && d.texts().contains("折扣榜"));
        assertTrue(GameScreens.shows(d, "幻想三国")); // the rows come once the board's cover is decoded
        assertTrue(d.tap("返回") && d.current.isFinishing()); // the bar's back button says what it does, and does it
    }

    @Test
    public void newServersListTodaysOpenings() throws Exception { // V1
        // Waiting for 双线1服 first means the server's list has arrived before the tab titles and
        // game names are checked.
        AppDriver d = GameScreens.open(a -> nav().toNewServer(a));
        assertTrue(GameScreens.shows(d, "双线1服"));
        assertTrue(d.texts().contains("今日开服") && d.texts().contains("明日开服"));
        assertTrue(d.texts().contains("星辰战纪"));
        // The first argument is only the failure message, so a miss prints every text on screen.
        assertTrue(d.texts().toString(), d.texts().contains("8.5折")); // the game's discount on its server's card
        // each tab lists the servers opening on its day: 星辰战纪's today, 幻想三国's tomorrow
        assertTrue(d.tap("明日开服"));
        assertTrue(GameScreens.shows(d, "安卓2服"));
        // The activity's first fragment holds the day tabs as child fragments; each child is
        // checked in its own view, not in the whole screen.
        android.support.v4.app.Fragment tabs = ((android.support.v4.app.FragmentActivity) d.current).getSupportFragmentManager().getFragments().get(0);
        for (android.support.v4.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            // A tab whose dayType title is "today" must list 双线1服 and not 安卓2服, and any other tab
            // the reverse.
            boolean today = "today".equals(((com.fenrelor.syb.client.gameservice.GameServiceListFragment) f).dayType.getTitle());
            java.util.ArrayList<android.view.View> first = new java.util.ArrayList<>(), second = new java.util.ArrayList<>();
            f.getView().findViewsWithText(first, "双线1服", android.view.View.FIND_VIEWS_WITH_TEXT);
            f.getView().findViewsWithText(second, "安卓2服", android.view.View.FIND_VIEWS_WITH_TEXT);
            // Comparing with the booleans checks presence and absence in one line: on the today
            // tab first is non-empty and second empty.
            assertEquals(today, !first.isEmpty());
            assertEquals(!today, !second.isEmpty());
        }
    }

    @Test
    public void newGamesAndUpcomingTabs() throws Exception { // G7, G8
        AppDriver d = GameScreens.open(a -> nav().toNewGameList(a));
        assertTrue(GameScreens.shows(d, "最新上线"));
        assertTrue(d.texts().contains("最低折扣"));
        // the newest first; the lowest discount first once that tab is chosen
        assertTrue(GameScreens.shows(d, "消除乐园"));
        // The row right after the 最低折扣 label is the list's first game, so index + 1 reads the top
        // entry: in [..., 最低折扣, 消除乐园, ...] the newest game is 消除乐园.
        assertEquals("消除乐园", d.texts().get(d.texts().indexOf("最低折扣") + 1));
        // Any NewGameListFragment on the screen has its order tab 1 selected, which asks for the
        // other order.
        for (Object f : ((android.support.v4.app.FragmentActivity) d.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewGameListFragment) {
                ((NewGameListFragment) f).orderTypeTab.getTabAt(1).select();
            }
        }
        // The result of until is ignored; the assertEquals below reports the texts if the order
        // has not changed within 5000 ms.
        AppDriver.until(() -> "星辰战纪".equals(d.texts().get(d.texts().indexOf("最低折扣") + 1)), 5000); // the new order comes with the answer
        assertEquals(d.texts().toString(), "星辰战纪", d.texts().get(d.texts().indexOf("最低折扣") + 1));
        assertTrue(GameScreens.shows(d, "未来之城"));
        assertTrue(d.texts().contains("一周最热") && d.texts().contains("预约最多"));
    }

    @Test
    public void recommendedGamesOfToday() throws Exception { // G10
        AppDriver d = GameScreens.open(a -> nav().toRecommendGameList(a));
        assertTrue(GameScreens.shows(d, "今日推荐"));
        assertTrue(GameScreens.shows(d, "星辰战纪"));
    }

    @Test
    public void topicsListAndTopicDetail() throws Exception { // G11, G12
        AppDriver d = GameScreens.open(a -> nav().toSpecialTopicList(a));
        assertTrue(GameScreens.shows(d, "专题精选"));
        assertTrue(GameScreens.shows(d, "本周精选"));
        AppDriver.runFor(1000); // the next page, once asked for, brings none again
        // A frequency of 1 shows that the list did not add the same topic again after asking for
        // its next page.
        assertEquals(d.texts().toString(), 1, java.util.Collections.frequency(d.texts(), "休闲时光"));
        AppDriver t = GameScreens.open(a -> nav().toSpecialTopicDetail(a, 1));
        assertTrue(GameScreens.shows(t, "专题详情"));
        assertTrue(GameScreens.shows(t, "星辰战纪"));
    }

    @Test
    public void homeSectionShowsAllItsGames() throws Exception { // G6
        // Two games are built here and passed in an ArrayList, so the screen can only show what it
        // was given.
        GameInfo a1 = new GameInfo();
        a1.gameId = 1;
        a1.gameName = "星辰战纪";
        GameInfo a2 = new GameInfo();
        a2.gameId = 2;
        a2.gameName = "幻想三国";
        AppDriver d = GameScreens.open(a -> nav().toGameMoreList(a, "热门推荐", new ArrayList<>(Arrays.asList(a1, a2))));
        assertEquals(HomeGameListMoreActivity.class, d.current.getClass());
        assertTrue(GameScreens.shows(d, "热门推荐"));
        assertTrue(d.texts().contains("星辰战纪") && d.texts().contains("幻想三国"));
    }

    @Test
    public void introEntersHome() throws Exception { // H3
        AppDriver d = GameScreens.open(a -> nav().toIntro(a));
        assertEquals(IntroActivity.class, d.current.getClass());
        assertTrue(d.texts().contains("进入首页"));
    }

    @Test
    public void videoPlaysFullScreenAfterTheMobileDataWarning() throws Exception { // G13
        // The video comes from the test server's files path.
        String url = AppDriver.server().url() + "/files/game-1.mp4";
        // The no-op lambda only yields a driver; its current activity is replaced below.
        AppDriver d = GameScreens.open(a -> { });
        // the warning is a dialog fragment: it needs a FragmentActivity under it, as every screen of the app is
        d.current = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        nav().toPlayVideo(d.current, url, "星辰战纪宣传片");
        AppDriver.idle();
        // The warning must come first; only tapping 继续播放 moves the driver to VideoPlayActivity.
        assertTrue(d.texts().contains("你正在使用非WiFi网络继续播放将产生流量"));
        assertTrue(d.tap("继续播放"));
        assertEquals(VideoPlayActivity.class, d.current.getClass());
        assertTrue(d.texts().toString(), d.texts().contains("星辰战纪宣传片"));
    }
}
