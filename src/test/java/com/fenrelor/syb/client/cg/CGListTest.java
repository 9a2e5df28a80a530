package com.fenrelor.syb.client.cg;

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

/** G-C1: the cloud trial games (DDY). */
@RunWith(RobolectricTestRunner.class)
public class CGListTest {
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
    public void guestGoesToLoginUserSeesTrialGames() throws Throwable {
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toCloudGameList(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().endsWith("LoginActivity"));

        TcgCloudGameTest.login();
        NavigationUtil.getInstance().toCloudGameList(host);
        driver.start(shadowOf(host).getNextStartedActivity());
        driver.waitForText("云端争霸", 5000); // the list comes with the server's answer, not in a fixed time
        assertTrue(driver.texts().contains("云游试玩"));
        assertTrue(driver.texts().contains("云端争霸"));
    }
}
