/*
 * Robolectric tests drive the app's start from the launcher intent through one AppDriver, whose
 * current field holds the activity in front. Each test first calls AppDriver.server() and then
 * starts the launcher. Taps and follow() then move through consent and splash to HomeActivity. The
 * agree helper is the shared path to home, and later starts reuse the consent already stored.
 * splashOfANewStart builds the launcher and splash by hand, so their countdown has not run yet.
 */
package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import org.robolectric.Robolectric;
import com.fenrelor.syb.client.game.GameListFragment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher asks for consent, then the splash leads to the home screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tests and splashOfANewStart assign current directly; follow() moves it to the activity that
     * was started.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void launch() throws Exception {
        // Called only for its effect, before the launcher starts; the returned server is not used
        // here.
        AppDriver.server();
        driver.start(AppDriver.launcher());
    }

    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    private void agree() throws Exception {
        assertTrue(driver.tap("同意"));
        // Runs the looper for 4000 ms so the splash's timed steps finish before follow() picks up
        // the next activity.
        AppDriver.runFor(4000);
        driver.follow();
    }

    @Test
    public void agreeingOpensHomeWithTheFeedFromTheServer() throws Exception {
        assertTrue(driver.current instanceof BlankActivity);
        assertTrue(driver.texts().contains("服务协议"));
        agree();
        assertTrue(driver.current instanceof HomeActivity);
        assertTrue(driver.waitForText("星辰战纪", 5000));
    }

    @Test
    public void disagreeingLeavesWithoutStarting() throws Exception {
        assertTrue(driver.tap("不同意"));
        assertTrue(driver.current instanceof BlankActivity);
        // Refusing finishes the launcher itself, and current stays on it.
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void consentIsAskedAgainOnlyForANewAgreementVersion() throws Exception {
        agree();
        // the first start learns the agreement's version from the server: the one just agreed to, no news
        driver.start(AppDriver.launcher());
        AppDriver.runFor(4000);
        driver.follow();
        assertFalse(driver.texts().contains("服务协议"));
        assertTrue(driver.current instanceof HomeActivity);
        // agreed to an older version: the server's newer one is asked for on the next start
        unnamed.CouponTimeStore.saveAgreementVersion("0");
        driver.start(AppDriver.launcher());
        AppDriver.runFor(4000);
        driver.follow();
        // The start above runs through to home; only the start after it shows the agreement again.
        driver.start(AppDriver.launcher());
        assertTrue(driver.texts().contains("服务协议"));
    }

    @Test
    public void backTwiceLeavesHome() throws Exception {
        agree();
        driver.current.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The count is kept to check that the second press shows no further toast.
        int toasts = ShadowToast.shownToastCount();
        driver.current.onBackPressed();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(driver.current.isFinishing());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        agree();
        HomeActivity home = (HomeActivity) driver.current;
        // the window's background is cleared: the page's own lies behind the tabs
        assertNotNull(((android.view.View) home.findViewById(R.id.frame_home_content).getParent()).getBackground());
        // Four tab containers; after each tap exactly one fragment that is not a dialog must be
        // visible.
        int[] tabs = {R.id.tab_category_container, R.id.tab_act_container, R.id.tab_trade_container, R.id.home_myself_rel};
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            AppDriver.runFor(500);
            int shown = 0;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Dialog fragments are skipped because the launch's prompts may still be showing
                // over the tabs.
                shown += f.isVisible() && !(f instanceof android.support.v4.app.DialogFragment) ? 1 : 0; // the launch's prompts aside
            }
            assertTrue("one tab screen shown after tapping " + home.getResources().getResourceEntryName(tab), shown == 1);
        }
    }

    @Test
    public void tappingTheCurrentTabScrollsItsListToTop() throws Exception {
        agree();
        assertTrue(driver.waitForText("星辰战纪", 5000));
        AppDriver.runFor(1000);
        HomeActivity home = (HomeActivity) driver.current;
        RecyclerView list = ((GameListFragment) home.getGameListFragment()).dataListView.getRecyclerView();
        // Jumping to the last item needs more items than fit, so that the first visible position
        // becomes greater than 0.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.runFor(300);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // home_message_rel is the tab already shown, so tapping it scrolls the game list back to
        // position 0.
        home.findViewById(R.id.home_message_rel).performClick();
        AppDriver.runFor(300);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    /** Home fetches the splash ads and their pictures; the next start shows one, skippable, its tap opens its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDownloadedSplashAdShowsOnTheNextStart() throws Exception {
        assertTrue(driver.tap("同意"));
        // Called before the looper runs, so the picture downloads started by the agreement use it.
        AppDriver.hostLimits(); // the JVM lacks Fresco's native memory library: the host gives the pipeline Java memory
        AppDriver.runFor(4000);
        driver.follow();
        // A second 4000 ms lets home fetch the splash ads and save their pictures for the next
        // start.
        AppDriver.runFor(4000);
        SplashActivity splash = splashOfANewStart();
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_ad)).getDrawable());
        // The skip label still reads 3 because the looper has not yet ticked the new splash's
        // countdown.
        assertTrue(driver.tap("3 跳过"));
        assertTrue(driver.current instanceof HomeActivity);

        // indicator_bg is the ad's tap target on the new splash.
        splashOfANewStart().findViewById(R.id.indicator_bg).performClick();
        Intent web = null;
        // Drains every started activity and keeps the last one that carries a "url" extra.
        for (Intent i; (i = shadowOf(driver.current).getNextStartedActivity()) != null; ) {
            web = i.hasExtra("url") ? i : web;
        }
        assertTrue(web.getStringExtra("url").endsWith("/files/h5/guide-1.html"));
    }

    /** The launcher started anew (the consent given stays): its splash, before the looper runs its countdown. */
    private SplashActivity splashOfANewStart() {
        // A fresh launcher with the stored consent starts the splash directly, with no consent
        // prompt.
        driver.current = Robolectric.buildActivity(BlankActivity.class, AppDriver.launcher()).setup().get();
        Intent next = shadowOf(driver.current).getNextStartedActivity();
        driver.current = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        return (SplashActivity) driver.current;
    }
}
