package com.fenrelor.syb.client.tcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TC1–TC4: the Tencent cloud game zone, detail, queue and play screen. */
@RunWith(RobolectricTestRunner.class)
public class TcgCloudGameTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // each test starts as a guest (the managers outlive a test in the same JVM)
        unnamed.ServiceLocator.get(unnamed.AccountApi.class).clearLoginState();
    }

    /** An activity to call NavigationUtil from, as the app's screens do. */
    public static android.app.Activity host() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** TC1: the cloud game zone lists the server's cloud games. */
    @Test
    public void zoneListsCloudGames() throws Exception {
        android.app.Activity host = host();
        NavigationUtil.getInstance().toTcgCloudGameList(host);
        driver.start(shadowOf(host).getNextStartedActivity());
        AppDriver.runFor(3000);
        assertTrue(driver.texts().contains("云游戏专区"));
        assertTrue(driver.waitForText("云端争霸", 10000)); // the list's answer: over 1.5 s in a fresh JVM
    }

    /** TC1: a game's row in the zone opens its cloud detail (TcgGameOpenAction). */
    @Test
    public void zoneRowOpensTheGamesDetail() throws Exception {
        zoneListsCloudGames();
        android.view.View row;
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        driver.current.getWindow().getDecorView().findViewsWithText(found, "云端争霸", android.view.View.FIND_VIEWS_WITH_TEXT);
        for (row = found.get(0); !row.hasOnClickListeners(); row = (android.view.View) row.getParent()) {
        }
        row.performClick();
        AppDriver.idle();
        Intent next = shadowOf(driver.current).getNextStartedActivity();
        assertEquals(TcgGameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("extra_game_id", 0) > 0);
    }

    public static String get(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(AppDriver.server().url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Logs the server's test account in through the app's LoginManager. */
    public static void login() throws Exception {
        login("tester");
    }

    public static void login(String user) throws Exception {
        final int[] result = {-99};
        unnamed.ServiceLocator.get(unnamed.AccountApi.class).login(user, "123456", new unnamed.ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                result[0] = code;
            }
        });
        for (int i = 0; i < 30 && result[0] == -99; i++) {
            AppDriver.runFor(100);
        }
        org.junit.Assert.assertEquals(0, result[0]);
    }

    private android.app.Activity openDetail(int gameId) throws Exception {
        android.app.Activity host = host();
        NavigationUtil.getInstance().toTcgGameDetailActivity(host, gameId);
        driver.start(shadowOf(host).getNextStartedActivity());
        AppDriver.runFor(2000);
        // start needs the detail (301) and its recommendations (909, whose list shows the introduction): over 1 s the first time
        assertTrue(driver.waitForText("云端争霸是一款策略游戏。", 10000));
        return driver.current;
    }

    /** TC2: the detail page shows the game the server describes. */
    @Test
    public void detailShowsGame() throws Exception {
        android.app.Activity detail = openDetail(6);
        assertTrue(detail instanceof TcgGameDetailActivity);
        assertTrue(driver.texts().contains("云端争霸"));
    }

    /** TC3: a guest who presses start is sent to login; a logged-in user joins the queue on the server. */
    @Test
    public void startSendsGuestToLoginAndUserToQueue() throws Exception {
        android.app.Activity detail = openDetail(6);
        detail.findViewById(com.fenrelor.syb.R.id.game_start).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));

        login();
        detail.findViewById(com.fenrelor.syb.R.id.game_start).performClick();
        AppDriver.runFor(2000);
        assertTrue(driver.tap("继续"));
        AppDriver.runFor(2000);

        // start again while queuing, before the first queue check (10 s after joining): the queue screen;
        // its "退出排队" leaves the queue on the server (904) and closes it
        detail.findViewById(com.fenrelor.syb.R.id.game_start).performClick();
        driver.follow();
        android.app.Activity queueScreen = driver.current;
        assertTrue(String.valueOf(queueScreen), queueScreen instanceof TcgQueueDetailActivity);
        // the open screen follows the checks: the first one answers 2nd of 3 queued
        TcgQueueDetailActivity shown = (TcgQueueDetailActivity) queueScreen;
        assertTrue(String.valueOf(driver.texts()), AppDriver.until(() -> "2位".equals(shown.gameCurQueueView.getText().toString()), 30000));
        assertEquals("3", shown.gameTotalQueueView.getText().toString());
        assertTrue(driver.texts().contains("当前共3人在排队"));
        // the server holds the user's place in the queue
        String queue = get("/queue/check?token=" + unnamed.ServiceLocator.get(unnamed.AccountApi.class).getAuthInfo().getAccessToken());
        assertTrue(queue, queue.contains("\"idx\""));
        queueScreen.findViewById(com.fenrelor.syb.R.id.btn_exit).performClick();
        AppDriver.runFor(300);
        assertTrue(driver.tap("退出排队"));
        AppDriver.runFor(2000);
        assertTrue(queueScreen.isFinishing());
        queue = get("/queue/check?token=" + unnamed.ServiceLocator.get(unnamed.AccountApi.class).getAuthInfo().getAccessToken());
        assertTrue(queue, queue.contains("未在排队"));
    }

    /** TC3-TC4: when the user's turn comes, the queue-success dialog's 马上开始 opens the game screen. */
    @Test
    public void startNowOpensTheGame() throws Exception {
        login();
        android.app.Activity detail = openDetail(6);
        detail.findViewById(com.fenrelor.syb.R.id.game_start).performClick();
        AppDriver.runFor(2000);
        driver.tap("继续"); // the mobile-network warning, shown once a run
        // the server hands out the order at the third queue check (they come 10 s apart): the dialog
        assertTrue(driver.waitForText("云端争霸排队成功，快去开始游戏吧", 45000));
        assertTrue(driver.tap("马上开始"));
        assertTrue(String.valueOf(driver.current), driver.current instanceof com.fenrelor.syb.client.home.gameyun.GameYunActivity);

        // 退出游戏 (the panel's 退出, then the recommendations' 退出游戏) releases the order on the server
        com.fenrelor.syb.client.home.gameyun.GameYunActivity game = (com.fenrelor.syb.client.home.gameyun.GameYunActivity) driver.current;
        String check = "/queue/check?token=" + unnamed.ServiceLocator.get(unnamed.AccountApi.class).getAuthInfo().getAccessToken();
        assertTrue(get(check).contains("\"order_id\":\"O"));
        assertTrue(AppDriver.until(() -> !game.recommendGames.isEmpty(), 10000));
        game.findViewById(com.fenrelor.syb.R.id.floating_setting_shutdown_holder).performClick();
        assertTrue(driver.waitForText("退出游戏", 5000));
        assertTrue(driver.tap("退出游戏"));
        assertTrue(AppDriver.until(game::isFinishing, 10000));
        assertTrue(get(check).contains("未在排队"));
    }

    /** TC4: the input filter of a player seat with these deny and allow lists, as a session's user_keys give them. */
    private static com.tencent.tcgsdk.internal.KeyFilter seatFilter(String deny, String allow) {
        com.tencent.tcgsdk.bean.PlayerSetting seat = new com.tencent.tcgsdk.bean.PlayerSetting();
        seat.deny = deny;
        seat.allow = allow;
        com.tencent.tcgsdk.bean.UserKeyConfig keys = new com.tencent.tcgsdk.bean.UserKeyConfig();
        keys.player = java.util.Collections.singletonList(seat);
        return new com.tencent.tcgsdk.internal.KeyFilter("u1", 0, keys, "Player");
    }

    /** TC4: a seat allowed only Enter may press Enter. */
    @Test
    public void seatAllowedEnterPressesEnter() {
        assertTrue(seatFilter("*", "Enter").isEventAllowed("{\"type\":\"keyboard\",\"key\":13,\"down\":true}"));
    }

    /** TC4: a seat allowed only the L1 button may press L1 (GamepadEventForwarder sends it as gamepadkey 256). */
    @Test
    public void seatAllowedL1PressesL1() {
        assertTrue(seatFilter("*", "l1").isEventAllowed("{\"type\":\"gamepadkey\",\"key\":256,\"down\":true}"));
    }
}
