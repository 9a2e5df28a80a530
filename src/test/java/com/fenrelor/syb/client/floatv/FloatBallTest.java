/*
 * Opens the cloud-game queue screen for a logged-in user, presses back on it, and checks that the
 * queue survives as the TCG helper's floating ball, which leads back to the queue screen when
 * tapped. Before each test, setUp starts the test server and initialises the app's main process.
 * Each step is followed by a second of run time, so that posted work and server answers land
 * before the next check.
 */
package com.fenrelor.syb.client.floatv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TcgCloudGameTest;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1: leaving the queue screen keeps the queue in a floating ball; tapping it goes back to the queue. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
    }

    @Test
    public void queueBallLeadsBackToQueue() throws Exception {
        TcgCloudGameTest.login();
        Activity host = TcgCloudGameTest.host();
        // The navigation only records the intent on the host; the driver starts it from the host's
        // shadow on the next line.
        NavigationUtil.getInstance().toTcgCloudGameQueueDetail(host, 6, 2, 3, "/img/game-6-icon.png", "", "com.example.cloud.war", "云端争霸");
        driver.start(shadowOf(host).getNextStartedActivity());
        AppDriver.runFor(1000);
        assertTrue(driver.current instanceof TcgQueueDetailActivity);
        assertTrue(driver.texts().contains("当前共3人在排队"));
        // The back key is sent straight to the activity's onKeyDown rather than through a window,
        // so only the activity's own back handling runs.
        driver.current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.runFor(1000);
        // The ball must be both flagged as shown and attached to a window; the flag alone would
        // pass even if the view never reached the window manager.
        unnamed.FloatBallManager ball = unnamed.ServiceLocator.getService(unnamed.AppService.class).checkTCGHelper().getOrCreateFloatWindow();
        assertTrue(ball.shown && ball.floatBall.isAttachedToWindow());
        android.view.View queueView = com.fenrelor.syb.client.home.gameyun.GameYunTest.find(ball.floatBall, com.fenrelor.syb.client.tcg.TCGQueueView.class);
        queueView.performClick();
        AppDriver.runFor(1000);
        // The queue screen is started from the application context rather than from an activity,
        // so its intent is looked up on the application's shadow.
        android.content.Intent back = shadowOf(App.getInstance()).getNextStartedActivity();
        assertTrue(String.valueOf(back), back.getComponent().getClassName().equals(TcgQueueDetailActivity.class.getName()));
    }
}
