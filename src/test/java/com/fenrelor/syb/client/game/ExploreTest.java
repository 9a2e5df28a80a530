package com.fenrelor.syb.client.game;

import android.app.Activity;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    AppDriver open(String name, Consumer<Activity> nav) throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        AppDriver d = new AppDriver();
        d.current = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(d.current);
        d.follow();
        AppDriver.runFor(2000);
        System.out.println("SCREEN " + name + " " + d.current);
        for (String t : d.texts()) System.out.println("  T " + name + " " + t);
        return d;
    }
    NavigationUtil n() { return NavigationUtil.getInstance(); }
    @Test public void detail() throws Exception { open("detail", a -> n().toGameDetailInfo(a, 1, null, "test")); }
    @Test public void rank() throws Exception { open("rank", a -> n().toGameRank(a, 0)); }
    @Test public void server() throws Exception { open("server", a -> n().toNewServer(a)); }
    @Test public void intro() throws Exception { open("intro", a -> n().toIntro(a)); }
    @Test public void newlist() throws Exception { open("newlist", a -> n().toNewGameList(a)); }
    @Test public void newdetail() throws Exception { open("newdetail", a -> n().toNewGameDetail(a, 5, false)); }
    @Test public void recommend() throws Exception { open("recommend", a -> n().toRecommendGameList(a)); }
    @Test public void topics() throws Exception { open("topics", a -> n().toSpecialTopicList(a)); }
    @Test public void topic() throws Exception { open("topic", a -> n().toSpecialTopicDetail(a, 1)); }
    @Test public void gcoupon() throws Exception { open("gcoupon", a -> n().toGCouponList(a, 1, "星辰战纪")); }
    @Test public void gift() throws Exception { open("gift", a -> n().toGiftPkgDetail(a, 1, "com.example.game.star", false)); }
    @Test public void commentdetail() throws Exception { open("commentdetail", a -> n().toCommentDetailActivity(a, 1, 1L, null)); }
}
