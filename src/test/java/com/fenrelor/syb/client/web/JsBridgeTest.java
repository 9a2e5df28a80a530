package com.fenrelor.syb.client.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.AccountApi;
import unnamed.JsBridge;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** The commands a page sends through window.TTJSBridge.TZJSBridge(json), as a page sends them. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    AppDriver driver = new AppDriver();
    WebView webView;
    JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        freshState();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = System.getProperty("syb.server") + "/files/h5/guide-1.html?webViewType=origin";
        NavigationUtil.getInstance().toWebView(host, url);
        Activity a = driver.start(shadowOf(host).getNextStartedActivity());
        webView = WebPageTest.findWebView(a.getWindow().getDecorView());
        bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("TTJSBridge");
    }

    /** Sends a command as the page does and returns what reaches the page's callback (or the direct answer). */
    String call(String cmd, String req) throws Exception {
        String direct = bridge.TZJSBridge("{\"cmd\":\"" + cmd + "\",\"req\":" + req + ",\"callbackName\":\"cb\"}");
        AppDriver.runFor(1500);
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return direct != null ? direct : js;
    }

    /** As call, for a command the page hears back only after the server's answer: waits (at most 10 s) for that callback. */
    String answer(String cmd, String req) throws Exception {
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        call(cmd, req);
        AppDriver.until(() -> !java.util.Objects.equals(before, shadowOf(webView).getLastEvaluatedJavascript()), 10000);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** What a fresh process starts with: a guest, and no locked H5 order (earlier tests in this JVM may leave both). */
    public static void freshState() throws Exception {
        Object holder = unnamed.H5gManager.class.getField("orderHolder").get(ServiceLocator.get(unnamed.AppService.class));
        java.lang.reflect.Method reset = holder.getClass().getMethod("reset");
        reset.setAccessible(true);
        reset.invoke(holder);
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            ServiceLocator.get(AccountApi.class).logout(null);
            // the session ends with the server's answer: a test starting before it would be logged out mid-way
            AppDriver.until(() -> ServiceLocator.get(AccountApi.class).isGuest(), 10000);
        }
    }

    public static void login() throws Exception {
        ServiceLocator.get(AccountApi.class).login("tester", "123456", new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
            }
        });
        AppDriver.runFor(1500);
        AppDriver.until(() -> !ServiceLocator.get(AccountApi.class).isGuest(), 10000);
        assertFalse(ServiceLocator.get(AccountApi.class).isGuest());
    }

    /** The page downloads its game: the game's detail first, then the download, whose end the page hears. */
    @Test
    public void downloadGameTellsThePageItsProgress() throws Exception {
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        call("downloadGame", "{\"gameId\":1}");
        unnamed.DownloadManager2 downloads = ServiceLocator.get(unnamed.DownloadManager2.class);
        // the download ends in the installer, which needs the test's package manager: wait for it too
        for (int i = 0; i < 50 && (downloads.getDownloadInfo(1) == null || downloads.getDownloadInfo(1).state != 1
                || shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null); i++) {
            AppDriver.runFor(200);
        }
        String js = shadowOf(webView).getLastEvaluatedJavascript().replace("\\", "");
        assertTrue(js, js.contains("\"gameId\":1") && js.contains("\"status\":1") && js.contains("\"percent\":100"));
    }

    /** The page asks for a game that is installed: it is started, not downloaded, and the page hears status 4. */
    @Test
    public void downloadGameStartsAnInstalledGame() throws Exception {
        downloadStateIs(2, com.fenrelor.syb.model.GameDownloadInfo.STATE_OPEN);
        String js = answer("downloadGame", "{\"gameId\":2}").replace("\\", "");
        assertTrue(js, js.contains("\"gameId\":2") && js.contains("\"status\":4"));
    }

    /** The page hears its own game only: another game's download changing state says nothing about the page's game. */
    @Test
    public void downloadGameIgnoresAnotherGamesState() throws Exception {
        downloadStateIs(2, com.fenrelor.syb.model.GameDownloadInfo.STATE_OPEN);
        String js = answer("downloadGame", "{\"gameId\":2}");
        downloadStateIs(3, com.fenrelor.syb.model.GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT);
        AppDriver.runFor(500);
        assertEquals(js, shadowOf(webView).getLastEvaluatedJavascript());
    }

    private static void downloadStateIs(int gameId, int state) {
        com.fenrelor.syb.model.GameDownloadInfo info = new com.fenrelor.syb.model.GameDownloadInfo();
        info.gameId = gameId;
        info.state = state;
        ServiceLocator.get(unnamed.DownloadManager2.class).updateDownloadGame(info);
    }

    @Test
    public void toastShowsTheMessage() throws Exception {
        call("toast", "{\"msg\":\"来自页面\"}");
        assertEquals("来自页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baseInfoAndUnknownCommand() throws Exception {
        String info = call("getBaseInfo", "{}");
        assertTrue(info, info.contains("window.cb(") && info.contains("com.fenrelor.tzsy") && info.contains("android_app"));
        String unknown = call("nosuch", "{}");
        assertTrue(unknown, unknown.contains("-1101"));
    }

    @Test
    public void statusBarHeightAndFullScreen() throws Exception {
        String height = call("getStatusBarHeight", "{\"fullscreen\":true}");
        assertTrue(height, height.matches("\\d+"));
        assertNotEquals(android.view.View.VISIBLE, ((com.fenrelor.syb.app.toolbar.activity.WebViewActivity) driver.current).getToolbar().getView().getVisibility());
    }

    @Test
    public void h5LoginRefusesAGuestAndAnswersAUser() throws Exception {
        String guest = call("login", "{\"gameId\":5,\"bundleID\":\"com.h5.game\"}");
        assertTrue(guest, guest.contains("-1102"));
        login();
        String user = answer("login", "{\"gameId\":5,\"bundleID\":\"com.h5.game\"}");
        assertTrue(user, user.contains("childUserID") || user.contains("accessToken"));
    }

    /** pay: the order is locked and the in-game pay sheet opens; nothing is paid here. */
    @Test
    public void payOpensThePaySheet() throws Exception {
        login();
        call("pay", "{\"gameId\":5,\"cpOrderID\":\"cp-1\",\"cpFee\":\"600\",\"subject\":\"60钻石\"}");
        driver.waitForText("游戏充值", 10000); // the sheet opens with the server's answer to the user refresh
        assertTrue(driver.texts().toString(), driver.texts().contains("游戏充值"));
        // a second pay while the first is open is refused
        call("pay", "{\"gameId\":5,\"cpOrderID\":\"cp-2\",\"cpFee\":\"600\",\"subject\":\"60钻石\"}");
        assertEquals("请勿重复操作.", ShadowToast.getTextOfLatestToast());
    }

    /** pay where the decimal separator is a comma: the pay sheet opens all the same. */
    @Test
    public void payOpensThePaySheetInACommaLocale() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            login();
            call("pay", "{\"gameId\":5,\"cpOrderID\":\"cp-4\",\"cpFee\":\"600\",\"subject\":\"60钻石\"}");
            driver.waitForText("游戏充值", 10000);
            assertTrue(driver.texts().toString(), driver.texts().contains("游戏充值"));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** share: the red-packet link goes to the share sheet; without a link nothing is shared. */
    @Test
    public void shareSendsTheLink() throws Exception {
        call("share", "{\"exInfo\":\"{}\"}");
        assertNull(shadowOf(driver.current).getNextStartedActivity());
        call("share", "{\"exInfo\":\"{\\\"title\\\":\\\"抢红包\\\",\\\"targetUrl\\\":\\\"http://x.test/red\\\"}\"}");
        Intent chooser = shadowOf(driver.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://x.test/red"));
    }

    /** uploadImage: without storage permission it asks for it; with it the album opens; nothing picked answers -1105. */
    @Test
    public void uploadImagePicksFromTheAlbum() throws Exception {
        call("uploadImage", "{\"selectNum\":2}");
        assertTrue(driver.texts().contains("请先授权存储权限"));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        call("uploadImage", "{\"selectNum\":2}");
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(driver.current).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(driver.current).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        AppDriver.runFor(500);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("-1105"));
    }

    /** order: a guest's purchase goes to the login screen first. */
    @Test
    public void orderAsksAGuestToLogIn() throws Exception {
        call("order", "{\"gameId\":5,\"cpOrderID\":\"cp-3\",\"cpFee\":\"600\",\"subject\":\"60钻石\"}");
        Intent next = shadowOf(driver.current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.fenrelor.syb.client.myself.LoginActivity", next.getComponent().getClassName());
    }
}
