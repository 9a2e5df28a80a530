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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { java.io.File jf = new java.io.File(unnamed.H5gManager.jsBridgePath); System.out.println("UNCAUGHT " + t + " " + jf + " " + java.util.Arrays.toString(jf.getParentFile().list())); e.printStackTrace(System.out); });
        host = Robolectric.buildActivity(Activity.class).setup().get();
        driver.current = host;
    }

    Activity openGame() throws Exception {
        ServiceLocator.get(AppService.class).openGame(host, 5, "com.h5.xianxia");
        AppDriver.runFor(2000);
        return driver.follow();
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
        System.out.println("TEXTS " + driver.texts());
    }
}
