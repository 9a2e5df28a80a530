package com.fenrelor.syb.client;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CateProbe {
    void probe(String name, Consumer<android.content.Context> nav) throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        AppDriver d = new AppDriver();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            nav.accept(host);
            Intent i = Shadows.shadowOf(host).getNextStartedActivity();
            if (i == null) i = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("PROBE " + name + " intent " + i);
            d.start(i);
            AppDriver.runFor(2000);
            System.out.println("PROBE " + name + " screen " + d.current.getClass().getSimpleName() + " " + d.texts());
        } catch (Throwable t) {
            System.out.println("PROBE " + name + " FAIL " + t);
            t.printStackTrace(System.out);
        }
    }
    NavigationUtil nav() { return NavigationUtil.getInstance(); }

    void frag(String name, Fragment f) throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout fl = new FrameLayout(host); fl.setId(0x7f0fffff);
            host.setContentView(fl);
            host.getSupportFragmentManager().beginTransaction().add(0x7f0fffff, f).commitNow();
            AppDriver d = new AppDriver(); d.current = host;
            AppDriver.runFor(2000);
            System.out.println("PROBE " + name + " " + d.texts());
        } catch (Throwable t) {
            System.out.println("PROBE " + name + " FAIL " + t);
            t.printStackTrace(System.out);
        }
    }
    @Test public void k1() throws Exception { frag("K1", com.fenrelor.syb.client.cate.CateFragmentV2.Companion.newInstance()); }
    @Test public void a1() throws Exception { frag("A1", com.fenrelor.syb.client.act.ActFragment.newInstance()); }
    @Test public void k4() throws Exception { probe("K4", c -> nav().toBTAndH5Category(c, 0)); }
    @Test public void s1() throws Exception { probe("S1", c -> nav().toGameSearch(c)); }
    @Test public void s3() throws Exception { probe("S3", c -> nav().toSearchMoreActivity(c, "角色扮演")); }
    @Test public void a2() throws Exception { probe("A2", c -> nav().toCouponActList(c)); }
    @Test public void a3() throws Exception { probe("A3", c -> nav().toDetailCoupon(c, 1)); }
    @Test public void a4() throws Exception { probe("A4", c -> nav().toGameTaskList(c)); }
    @Test public void a5() throws Exception { probe("A5", c -> nav().toWeekendAct(c)); }
    @Test public void a6() throws Exception { probe("A6", c -> nav().toTimeLimitList(c)); }
    @Test public void a7() throws Exception { probe("A7", c -> nav().toDetailTopUpPkg(c, 1, 1)); }
    @Test public void a8() throws Exception { probe("A8", c -> nav().toMorePageActivity(c, "限时折扣", 1)); }
    @Test public void p1() throws Exception { probe("P1", c -> nav().toMyCredits(c, 0)); }
    @Test public void p3() throws Exception { probe("P3", c -> nav().toCreditsPrizeList(c)); }
    @Test public void p4() throws Exception { probe("P4", c -> nav().toCreditsPrizeDetail(c, 1)); }
    @Test public void t1() throws Exception { probe("T1", c -> nav().toScoreCenterActivity(c)); }
    @Test public void t7() throws Exception { probe("T7", c -> nav().toGameTaskDetailActivity(c, 1, true)); }
}
