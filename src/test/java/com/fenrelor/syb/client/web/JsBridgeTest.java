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

    static void login() throws Exception {
        ServiceLocator.get(AccountApi.class).login("tester", "123456", new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... args) {
            }
        });
        AppDriver.runFor(1500);
        assertFalse(ServiceLocator.get(AccountApi.class).isGuest());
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
        String user = call("login", "{\"gameId\":5,\"bundleID\":\"com.h5.game\"}");
        assertTrue(user, user.contains("childUserID") || user.contains("accessToken"));
    }
}
