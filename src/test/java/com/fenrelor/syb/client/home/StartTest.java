package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher asks for consent, then the splash leads to the home screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void launch() throws Exception {
        AppDriver.server();
        driver.start(AppDriver.launcher());
    }

    private void agree() throws Exception {
        assertTrue(driver.tap("同意"));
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
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void consentIsAskedAgainOnlyForANewAgreementVersion() throws Exception {
        agree();
        // the first start learns the agreement's version from the server: a new one is asked for again
        driver.start(AppDriver.launcher());
        assertTrue(driver.texts().contains("服务协议"));
        agree();
        driver.start(AppDriver.launcher());
        AppDriver.runFor(8000);
        driver.follow();
        assertFalse(driver.texts().contains("服务协议"));
        assertTrue(driver.current instanceof HomeActivity);
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        agree();
        HomeActivity home = (HomeActivity) driver.current;
        int[] tabs = {R.id.tab_category_container, R.id.tab_act_container, R.id.tab_trade_container, R.id.home_myself_rel};
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            AppDriver.runFor(500);
            int shown = 0;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                shown += f.isVisible() ? 1 : 0;
            }
            assertTrue("one tab screen shown after tapping " + home.getResources().getResourceEntryName(tab), shown == 1);
        }
    }
}
