package com.fenrelor.syb.client.cg.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TcgCloudGameTest;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppService;
import unnamed.ServiceLocator;

/** G-C2: a game's cloud trial on the cloud phone, from the game's detail page. */
@RunWith(RobolectricTestRunner.class)
public class CGDetailTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
    }

    /** The float ball's queue text. */
    private static String ballHint() {
        View ball = ((unnamed.H5gManager) ServiceLocator.getService(AppService.class)).cgHelper.ensureQueueWindow().floatBall;
        return ((TextView) ball.findViewById(R.id.queuing_hint)).getText().toString();
    }

    /** Clicks the shown view with the text, and runs nothing after. */
    static void click(AppDriver d, String text) {
        for (View root : d.roots()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (text.equals(((android.widget.TextView) v).getText().toString())) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** Detail page -> cloud icon -> queue (its place shown in the float ball) -> the 排队成功 dialog. */
    private void queueUntilReady() throws Throwable {
        TcgCloudGameTest.login();
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toGameDetailInfo(host, 6, null, "测试");
        driver.start(shadowOf(host).getNextStartedActivity());
        View icon = driver.current.findViewById(R.id.img_could_game);
        assertTrue(AppDriver.until(() -> icon.getVisibility() == View.VISIBLE, 10000));
        icon.performClick();
        AppDriver.runFor(500);
        if (driver.texts().contains("继续")) { // the mobile-network warning, until it is passed once (the managers outlive a test)
            click(driver, "继续"); // without the driver's idling, which runs the queue's timers out
        }
        // the checks move the place on: 排队第1位, then 轮到你了 (a loaded machine may pass the first between two looks)
        assertTrue(ballHint(), AppDriver.until(() -> ballHint().equals("排队第1位") || ballHint().equals("轮到你了"), 6000));
        assertTrue(driver.waitForText("立即进入", 10000));
    }

    /**
     * "放弃" on the 排队成功 dialog, the dialog going without a button (as when the page under it
     * closes), and "不玩了" on the over-line one (its 30 s ran out), leave the queue: the server
     * drops the place, and no check brings a dialog back.
     */
    @Test
    public void giveUpLeavesTheQueue() throws Throwable {
        for (String button : new String[] {"放弃", null, "不玩了"}) {
            queueUntilReady();
            assertTrue(AppDriver.until(() -> driver.texts().contains(button == null ? "放弃" : button), 15000));
            String uid = ServiceLocator.get(unnamed.AccountApi.class).getAuthInfo().getUserID();
            String held = TcgCloudGameTest.get("/gh_ddy/queue/check?uid=" + uid).replaceAll(".*\"order_id\":\"(\\w*)\".*", "$1");
            assertFalse(held.isEmpty());
            if (button != null) {
                click(driver, button);
            } else {
                for (Object f : ((android.support.v4.app.FragmentActivity) App.getInstance().getTopActivity()).getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.fenrelor.syb.widget.dialog.TTAlertStyleCountDownDialogFragment) {
                        ((com.fenrelor.syb.widget.dialog.TTAlertStyleCountDownDialogFragment) f).dismiss();
                    }
                }
            }
            // the exit's answer stops the queue checks: it comes in before the looper's clock moves on
            for (int i = 0; i < 50 && (i < 3 || unnamed.UiUtils.loadingDialog != null && unnamed.UiUtils.loadingDialog.isShowing()); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // 25 s on the looper's clock, past two of the queue check's 10 s rounds (a new place takes two checks to come up)
            for (int i = 0; i < 250; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertFalse(button + ": " + driver.texts(), driver.texts().contains("立即进入") || driver.texts().contains("快速进入"));
            // the server held no place: this check starts a new one (排队第1位, no order yet)
            String queue = TcgCloudGameTest.get("/gh_ddy/queue/check?uid=" + uid);
            TcgCloudGameTest.get("/gh_ddy/queue/exit?uid=" + uid);
            assertTrue(button + ": " + queue, queue.contains("\"idx\":1") && queue.contains("\"order_id\":\"\""));
        }
    }

    /** Queued (queueUntilReady) -> "立即进入" -> the cloud phone with the server's order. */
    @Test
    public void cloudIconQueuesThenOpensCloudPhone() throws Throwable {
        queueUntilReady();
        Activity detail = driver.current;
        click(driver, "立即进入");
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            AppDriver.runFor(100);
            next = shadowOf(detail).getNextStartedActivity();
        }
        // started here, not by the driver, whose idling would run the play screen's timers out at once
        org.robolectric.android.controller.ActivityController<CGDetailActivity> screen = Robolectric.buildActivity(CGDetailActivity.class, next).setup();
        CGDetailActivity play = screen.get();
        assertEquals("云端争霸", ((TextView) play.findViewById(R.id.game_name)).getText().toString());
        String queue = TcgCloudGameTest.get("/gh_ddy/queue/check?uid=" + ServiceLocator.get(unnamed.AccountApi.class).getAuthInfo().getUserID());
        assertTrue(queue, queue.contains("\"order_id\":\"" + play.orderId + "\""));
        assertEquals("游戏中", ballHint());

        // the session fails (the cloud phone's order service can't be reached): the play screen closes
        // and offers a restart, which reports the failure (805) and puts the game back in the queue
        for (int i = 0; i < 10 && !play.isFinishing(); i++) {
            AppDriver.runFor(10);
        }
        assertTrue(play.isFinishing());
        screen.pause().stop().destroy(); // the host's part: a finished screen goes
        assertTrue(driver.waitForText("游戏运行出错，是否重新启动？", 3000));
        click(driver, "确定");
        for (int i = 0; i < 30 && !ballHint().equals("排队第2位"); i++) {
            AppDriver.runFor(100);
        }
        assertEquals("排队第2位", ballHint());
    }

    /** An order id that is not a number closes the play screen with no session, as a missing one does. */
    @Test
    public void nonNumericOrderIdClosesWithoutSession() {
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toCloudGameDetailActivity(host, 6, "O12", "com.test.game");
        CGDetailActivity play = Robolectric.buildActivity(CGDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(play.isFinishing());
        assertNull(play.session);
        // the closing reported the exit through the cloud-game helper, made here with this test's windows: the next test makes its own
        ServiceLocator.get(AppService.class).couldGameDestroy();
    }
}
