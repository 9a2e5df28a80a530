package com.fenrelor.syb.client.home.gameyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TC4's play time. A class of its own: the cloud SDK keeps the first test's application, with which a later
 * test's session could not unregister its network receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class GameYunTimeTest {
    private final GameYunTest game = new GameYunTest();

    @Before
    public void setUp() throws Exception {
        game.setUp();
    }

    /**
     * TC4: with seconds of play time left (the server's playing report), the game counts down and exits. The far
     * end has told the SDK the game started, so the ticks keep the time panel hidden.
     */
    @Test
    public void playTimeRunningOutExitsGame() throws Exception {
        GameYunActivity a = game.play("nophone");
        assertTrue(AppDriver.until(() -> a.isGameStarted, 30000));
        assertTrue(AppDriver.until(() -> a.timerText.getText().toString().contains("即将退出云游戏"), 30000));
        assertFalse(a.timeDownView.isShown());
        assertTrue(a.timeDownView.getTop() == 0 && a.timeDownView.getHeight() < a.rootContainer.getHeight() / 8); // a bar at the top
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            AppDriver.runFor(200);
        }
        assertTrue(a.isFinishing());
        assertEquals("已经退出游戏", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
