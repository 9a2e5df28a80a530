/*
 * Checks how the app opens web pages and that the pages it links to exist. Each test asks
 * NavigationUtil to open a URL from a bare host activity, and started() pops the intent that call
 * recorded so the test can assert its target screen and extras. Where the page itself matters, the
 * intent is launched through AppDriver and the WebView is found by walking the window's views. Its
 * shadow then reports the last loaded URL, the registered TTJSBridge interface or the cache mode.
 * One test instead fetches each server URL's path from the test server over plain HTTP.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    AppDriver driver = new AppDriver();
    Activity host;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call consumes one recorded intent, so a second call returns the next one, or null if
     * the host started nothing more.
     */
    Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    static WebView webViewOf(Activity a) {
        return (WebView) a.findViewById(com.fenrelor.syb.R.id.webview);
    }

    /** WB1: a banner's web page opens in the system WebView (webViewType=origin) and loads. */
    @Test
    public void webPageOpensAndLoads() throws Exception {
        String url = System.getProperty("syb.server") + "/files/h5/guide-1.html?webViewType=origin";
        NavigationUtil.getInstance().toWebView(host, url);
        Intent intent = started();
        assertEquals(RAWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // A URL marked webViewType=origin yields webType 1. The default of 0 makes a missing extra
        // fail as well.
        assertEquals(1, intent.getIntExtra("webType", 0));
        Activity a = driver.start(intent);
        WebView wv = findWebView(a.getWindow().getDecorView());
        assertNotNull(wv);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        assertNotNull(shadowOf(wv).getJavascriptInterface("TTJSBridge"));
    }

    /**
     * Searches depth-first in child order, checking a view before its children, and returns the
     * first WebView it meets. A tree with no WebView, or a leaf that is not one, gives null.
     */
    public static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** WB1 rule: an in-app link given to the web view opens its screen through the router, not a web page. */
    @Test
    public void inAppLinkGoesThroughTheRouter() throws Exception {
        // The tzsybm scheme URL never reaches a web screen: the router maps
        // navigation/game_detail/2 to the game detail screen with game id 2.
        NavigationUtil.getInstance().toWebView(host, "tzsybm://navigation/game_detail/2");
        Intent intent = started();
        assertEquals("com.fenrelor.syb.client.game.detail.GameDetailActivity", intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("extra_game_id", 0));
    }

    /** WB3: the web pages the app opens (trade notice, FAQs, wallet, appeal, agreements, activity pages) are served by their path. */
    @Test
    public void theAppsWebPagesAreServed() throws Exception {
        for (String url : new String[] {unnamed.ServerUrls.getTradeNoticeUrl(), unnamed.ServerUrls.getHsFaqUrl(), unnamed.ServerUrls.getPointsFaqUrl(),
                unnamed.ServerUrls.getWalletUrl(), unnamed.ServerUrls.getAppealUrl(), unnamed.ServerUrls.getTradeAgreementUrl(),
                unnamed.ServerUrls.getServiceAgreementUrl(), unnamed.ServerUrls.getPrivacyAgreementUrl(), unnamed.ServerUrls.getActivityShareUrl()}) {
            // Only the path of each URL is kept and put after syb.server. So a URL whose path is
            // /a.html is fetched from the local server's /a.html, whatever host it names, and any
            // query string is dropped.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("syb.server") + java.net.URI.create(url).getPath()).openConnection();
            assertEquals(url, 200, c.getResponseCode());
            // startsWith lets a parameter follow the type, as in text/html; charset=utf-8.
            assertTrue(url, c.getContentType().startsWith("text/html"));
        }
    }

    /** WB2: the agreement link opens the plain protocol page, uncached. */
    @Test
    public void agreementPageLoads() throws Exception {
        String url = System.getProperty("syb.server") + "/files/h5/guide-1.html";
        NavigationUtil.getInstance().toWebViewWhenAgreeProtocolBefore(host, url);
        Intent intent = started();
        assertEquals("com.fenrelor.syb.client.web.activity.protocol.ProtocolWebActivity", intent.getComponent().getClassName());
        Activity a = driver.start(intent);
        WebView wv = findWebView(a.getWindow().getDecorView());
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // LOAD_NO_CACHE is the setting the uncached rule rests on.
        assertEquals(android.webkit.WebSettings.LOAD_NO_CACHE, wv.getSettings().getCacheMode());
        // without a link the page closes
        assertTrue(driver.start(new Intent(host, com.fenrelor.syb.client.web.activity.protocol.ProtocolWebActivity.class)).isFinishing());
    }
}
