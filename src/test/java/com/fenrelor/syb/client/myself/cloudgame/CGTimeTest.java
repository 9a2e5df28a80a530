package com.fenrelor.syb.client.myself.cloudgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TcgCloudGameTest;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M28: the cloud-game time balance and its history. */
@RunWith(RobolectricTestRunner.class)
public class CGTimeTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // each test starts as a guest (the managers outlive a test in the same JVM)
        unnamed.ServiceLocator.get(unnamed.AccountApi.class).clearLoginState();
    }

    @Test
    public void guestGoesToLoginUserSeesBalance() throws Exception {
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toAccountCGTime(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().endsWith("LoginActivity"));

        TcgCloudGameTest.login();
        NavigationUtil.getInstance().toAccountCGTime(host);
        driver.start(shadowOf(host).getNextStartedActivity());
        // two answers of the server: the tasks' descriptions and the time left
        AppDriver.until(() -> driver.texts().contains("1.每日试玩") && driver.texts().contains("01:00:00"), 10000);
        assertTrue(driver.current instanceof CGTimeActivity);
        assertTrue(driver.texts().contains("云游戏时长"));
        assertTrue(driver.texts().contains("1.每日试玩"));
        assertTrue(driver.texts().contains("01:00:00")); // the server's 3600 seconds
        assertTrue(driver.tap("说明") && driver.texts().contains("云游戏时长说明") && driver.tap("我知道了")); // the explanation button's word
        assertTrue(driver.tap("时长明细"));
        // a row for the time spent and one for the time gained, each with its description
        assertTrue(driver.texts().toString(), driver.waitForText("游戏消耗", 5000));
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("- 10 分钟", "玩游戏获取", "+ 30 分钟")));
    }

    @Test
    public void historyAnswerOfAFormerFilterIsDropped() throws Exception {
        TcgCloudGameTest.login();
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toCGTimeHistory(host);
        driver.start(shadowOf(host).getNextStartedActivity());
        assertTrue(driver.waitForText("+ 30 分钟", 5000));
        CGTimeHistoryFragment history = (CGTimeHistoryFragment) ((android.support.v4.app.FragmentActivity) driver.current)
                .getSupportFragmentManager().getFragments().get(0);
        // 收入, then 消耗 before the income answer is taken in: that answer waits on the main looper
        history.incomeFilterView.performClick();
        Thread.sleep(1000);
        history.expendFilterView.performClick();
        AppDriver.runFor(1000);
        assertEquals(java.util.Arrays.asList(1), history.getDataList().stream().map(i -> ((com.fenrelor.syb.model.CGTimeInfo) i).getType()).collect(java.util.stream.Collectors.toList()));
    }
}
