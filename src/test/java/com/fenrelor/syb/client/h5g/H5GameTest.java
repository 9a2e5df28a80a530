package com.fenrelor.syb.client.h5g;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.web.WebPageTest;
import com.fenrelor.syb.client.web.JsBridgeTest;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;
import com.fenrelor.syb.widget.dialog.H5ForbidPlayDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AdultControlHelper;
import unnamed.AppService;
import unnamed.ServiceLocator;

/** H5 games: started from the game's "play" button (AppService.openGame), the float ball and its menu. */
@RunWith(RobolectricTestRunner.class)
public class H5GameTest {
    AppDriver driver = new AppDriver();
    Activity host;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        driver.current = host;
        JsBridgeTest.freshState();
    }

    Activity openGame() throws Exception {
        Activity before = driver.current;
        ServiceLocator.get(AppService.class).openGame(host, 5, "com.h5.xianxia");
        AppDriver.runFor(2000);
        // the screen comes with the server's answer; the first game of a JVM sets its page (bridge, ball) up once it has
        // downloaded the bridge's script
        for (int i = 0; i < 50 && (driver.follow() == before || driver.current instanceof H5gActivity
                && driver.current.findViewById(com.fenrelor.syb.R.id.img_floatview) == null); i++) {
            AppDriver.runFor(200);
        }
        return driver.current;
    }

    /** W1: a guest is sent to log in first; a user gets the game's page in the game screen, with the bridge. */
    @Test
    public void playAnH5Game() throws Exception {
        assertEquals("com.fenrelor.syb.client.myself.LoginActivity", openGame().getClass().getName());
        driver.current = host;
        JsBridgeTest.login();
        Activity game = openGame();
        assertEquals(H5gActivity.class, game.getClass());
        WebView wv = WebPageTest.findWebView(game.getWindow().getDecorView());
        assertTrue(shadowOf(wv).getLastLoadedUrl(), shadowOf(wv).getLastLoadedUrl().endsWith("/files/h5/5.html"));
        assertNotNull(shadowOf(wv).getJavascriptInterface("TTJSBridge"));
    }

    static void touch(android.view.View v, int action) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, 5, 5, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        AppDriver.idle();
    }

    /** W4 + W3: a tap on the ball opens its menu; 礼包 opens the game's gift packs, the shortcut item offers a desktop icon, the exit item leaves the game. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the game's icon is decoded for the shortcut
    public void floatBallMenu() throws Exception {
        JsBridgeTest.login();
        H5gActivity game = (H5gActivity) openGame();
        android.view.View icon = game.findViewById(com.fenrelor.syb.R.id.img_floatview);
        android.view.View rightMenu = game.findViewById(com.fenrelor.syb.R.id.right_menu);
        android.view.View leftMenu = game.findViewById(com.fenrelor.syb.R.id.left_menu);
        touch(icon, android.view.MotionEvent.ACTION_DOWN);
        touch(icon, android.view.MotionEvent.ACTION_UP);
        assertTrue(rightMenu.getVisibility() == android.view.View.VISIBLE || leftMenu.getVisibility() == android.view.View.VISIBLE);

        game.findViewById(com.fenrelor.syb.R.id.right_pkg).performClick();
        Intent pkg = shadowOf(game).getNextStartedActivity();
        assertEquals(H5PkgActivity.class.getName(), pkg.getComponent().getClassName());
        assertEquals(5, pkg.getIntExtra("extra_game_id", 0));
        driver.start(pkg);
        driver.waitForText("仙侠见面礼", 10000);
        assertTrue(driver.texts().toString(), driver.texts().contains("礼包") && driver.texts().contains("仙侠见面礼"));

        driver.current = game;
        // the ball is back after the menu's action, whole on the screen at the right edge it went to
        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        int screen = game.getResources().getDisplayMetrics().widthPixels;
        assertTrue(at[0] + " " + icon.isShown(), icon.isShown() && at[0] > screen / 2 && at[0] + icon.getWidth() <= screen);
        // from the right edge one tap opens the menu on its left, and its action closes it
        touch(icon, android.view.MotionEvent.ACTION_DOWN);
        touch(icon, android.view.MotionEvent.ACTION_UP);
        assertEquals(android.view.View.VISIBLE, leftMenu.getVisibility());
        game.findViewById(com.fenrelor.syb.R.id.left_short_cut).performClick();
        AppDriver.idle();
        assertTrue(driver.texts().toString(), driver.texts().contains("是否添加游戏到桌面"));
        assertTrue(leftMenu.getVisibility() == android.view.View.GONE && icon.isShown());
        // 确定 pins a shortcut with the game's name, which opens the app for the game's id; the installer
        // grants the app the shortcut permission (a normal one) when its manifest declares it
        String install = "com.android.launcher.permission.INSTALL_SHORTCUT";
        String[] declared = game.getPackageManager().getPackageInfo(game.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(App.getInstance()).grantPermissions(java.util.Arrays.stream(declared).filter(install::equals).toArray(String[]::new));
        android.content.pm.ShortcutManager shortcuts = game.getSystemService(android.content.pm.ShortcutManager.class);
        assertTrue(driver.tap("确定"));
        AppDriver.until(() -> !shortcuts.getPinnedShortcuts().isEmpty(), 10000);
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, shortcuts.getPinnedShortcuts().size());
        android.content.pm.ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("仙侠小游戏", pinned.getShortLabel().toString());
        assertEquals("5", pinned.getId());
        assertEquals("5", pinned.getIntent().getStringExtra("extra_game_id"));

        game.findViewById(com.fenrelor.syb.R.id.left_exit).performClick();
        assertTrue(game.isFinishing());
    }

    /** W2: the game's page orders through the bridge: the order is placed, the pay sheet opens, and Alipay fails back to the page. */
    @Test
    public void payInsideTheGame() throws Exception {
        JsBridgeTest.login();
        H5gActivity game = (H5gActivity) openGame();
        WebView wv = WebPageTest.findWebView(game.getWindow().getDecorView());
        unnamed.JsBridge bridge = (unnamed.JsBridge) shadowOf(wv).getJavascriptInterface("TTJSBridge");
        bridge.TZJSBridge("{\"cmd\":\"order\",\"req\":{\"gameId\":5,\"bundleID\":\"com.h5.xianxia\",\"cpOrderID\":\"cp-9\",\"cpFee\":\"600\",\"subject\":\"60灵石\"},\"callbackName\":\"cb\"}");
        driver.waitForText("￥6.00", 10000);
        assertTrue(driver.texts().toString() + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), driver.texts().contains("游戏充值") && driver.texts().contains("￥6.00"));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(com.fenrelor.syb.R.id.btn_alipay).performClick();
        AppDriver.until(() -> String.valueOf(shadowOf(wv).getLastEvaluatedJavascript()).contains("-1010"), 10000);
        // a payment never succeeds here: the page hears the failure for its order
        String answer = shadowOf(wv).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("-1010") && answer.contains("cp-9"));
    }

    /** W5: the H5 access debugging page lists the sample games and the server's H5 games; a game opens on its page. */
    @Test
    public void h5AccessTestListsTheGames() throws Exception {
        com.fenrelor.syb.util.NavigationUtil.getInstance().toH5AccessTest(host);
        driver.follow();
        driver.waitForText("仙侠小游戏 (5)", 10000);
        assertTrue(driver.texts().toString(), driver.texts().contains("h5接入调试(当前web:原生)")
                && driver.texts().contains("sampleH5Demo竖屏 (12611)") && driver.texts().contains("仙侠小游戏 (5)"));
        // the title bar's more button says what it is, and opens its menu
        assertTrue(driver.tap("更多") && driver.texts().contains("切换X5/原生内核"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the server's game opens on its page
        JsBridgeTest.login();
        assertTrue(driver.tap("仙侠小游戏 (5)"));
        WebView wv = WebPageTest.findWebView(driver.current.getWindow().getDecorView());
        assertTrue(shadowOf(wv).getLastLoadedUrl(), shadowOf(wv).getLastLoadedUrl().endsWith("/files/h5/5.html"));
    }

    /** W1: a game that comes without its page's address: the screen says so and closes without crashing. */
    @Test
    public void aGameWithoutItsAddressClosesCleanly() throws Exception {
        JsBridgeTest.login();
        com.fenrelor.syb.util.NavigationUtil.getInstance().toH5Game(host, 5, "com.h5.xianxia", null, "仙侠小游戏", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<H5gActivity> screen =
                Robolectric.buildActivity(H5gActivity.class, next).setup();
        assertEquals("游戏参数错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** The game's page logs its player in through the bridge (the game's start), and the answers come in. */
    H5gActivity gameLogin() throws Exception {
        H5gActivity game = (H5gActivity) openGame();
        WebView wv = WebPageTest.findWebView(game.getWindow().getDecorView());
        ((unnamed.JsBridge) shadowOf(wv).getJavascriptInterface("TTJSBridge"))
                .TZJSBridge("{\"cmd\":\"login\",\"req\":{\"gameId\":5,\"bundleID\":\"com.h5.xianxia\"},\"callbackName\":\"cb\"}");
        AppDriver.until(() -> shown(game, AuthenticationDialog.class) != null && shown(game, H5AnnouncementDialog.class) != null, 10000);
        return game;
    }

    /** W1: the game's login brings the game's announcement and the real-name reminder; a real-name success makes the player an adult, which ends the anti-addiction count. */
    @Test
    public void loginShowsTheAnnouncementAndRealNameEndsTheAntiAddiction() throws Exception {
        JsBridgeTest.login();
        H5gActivity game = gameLogin();
        AuthenticationDialog auth = shown(game, AuthenticationDialog.class);
        H5AnnouncementDialog notice = shown(game, H5AnnouncementDialog.class);
        assertNotNull("no announcement", notice);
        assertEquals("仙侠小游戏开服公告", ((android.widget.TextView) notice.getView().findViewById(com.fenrelor.syb.R.id.popup_title)).getText().toString());
        assertNotNull("no real-name reminder", auth);
        auth.nameInput.setText("张三");
        auth.idInput.setText("110101200001011234");
        auth.getView().findViewById(com.fenrelor.syb.R.id.dialog_submit).performClick();
        AppDriver.until(() -> AdultControlHelper.getInstance().isAdult(), 10000);
        assertTrue(AdultControlHelper.getInstance().isAdult());
        AppDriver.idle();
        H5ForbidPlayDialog forbid = shown(game, H5ForbidPlayDialog.class);
        assertTrue(forbid == null || !forbid.isAdded());
    }

    /** W1: a minor's game login by the server's time (read in the device's zone): at 03:00 the night rule's 防沉迷提示 (22:00 to 08:00), at 12:00 none. */
    @Test
    public void nightRuleFollowsTheServersTime() throws Exception {
        com.fenrelor.syb.client.tcg.TcgCloudGameTest.login("payer"); // not real-named by any test: a minor to the rule
        for (int hour : new int[] {3, 12}) {
            java.util.Calendar at = java.util.Calendar.getInstance();
            at.set(java.util.Calendar.HOUR_OF_DAY, hour);
            AppDriver.server().clockOffset = at.getTimeInMillis() - System.currentTimeMillis();
            try {
                H5gActivity game = gameLogin();
                assertEquals("at " + hour, hour == 3, shown(game, H5ForbidPlayDialog.class) != null);
                game.finish();
            } finally {
                AppDriver.server().clockOffset = 0;
            }
        }
    }

    static <T> T shown(H5gActivity game, Class<T> type) {
        for (android.support.v4.app.Fragment f : game.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
