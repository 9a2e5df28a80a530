/*
 * Wraps an inflated web view behind the BridgeWebView interface and configures it entirely during
 * construction. The constructor inflates the view chosen by config.webType, normalizes the URL,
 * sets up the title bar and applies the settings. It then builds a WebViewBridge and installs it
 * as the view's client. Empty overridable methods (beforeInit, onUrlReady, onInitialized,
 * shouldLoadJs, getFallbackUrl) let subclasses adjust these steps. Page events are forwarded to an
 * optional listener, and onDestroy tears down the view before destroying the bridge.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.fenrelor.syb.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewController implements BridgeWebView, WebViewBridge.ErrorUrlProvider, WebViewBridge.Listener {
    public static final String TAG = "wca";

    public final WebView webView;

    public final WebParams config;

    public final FragmentActivity activity;

    public final ValueSetter titleBar;

    /**
     * Null until initWebClient runs at the end of the constructor; the methods that use it check
     * for null.
     */
    public WebViewBridge loader;

    /**
     * Optional receiver of forwarded page events; while it is null those events are dropped.
     */
    public WebViewBridge.Listener callback;

    /**
     * The last label passed to setLabel, kept even when there is no title bar.
     */
    public String title;

    public WebViewController(FragmentActivity activity, View rootView,
                      ValueSetter bar, WebParams webConfig) {
        View webView = inflateWebView(rootView, webConfig);
        this.activity = activity;
        this.webView = (WebView) webView;
        titleBar = bar;
        config = webConfig;
        // These hooks are called from the constructor, so subclass overrides run before the
        // subclass's own field initializers. Settings are applied before initWebClient, so the
        // client is installed on a view that is already configured.
        beforeInit();
        initUrl();
        setupTitleBar();
        configureWebView();
        initWebClient();
    }

    public void beforeInit() {

    }

    // Type 2 selects the X5 web view stub, anything else the system one
    public final View inflateWebView(View rootView, WebParams config) {
        View inflate;
        // Both branches throw if the layout lacks the stub. A ViewStub removes itself once
        // inflated, so a second call on the same root view finds no stub and throws.
        if (config.webType == 2) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.x5_web_stub);
            if (stub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }
            inflate = stub.inflate();
        } else {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.sys_web_stub);
            if (stub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }
            inflate = stub.inflate();
        }
        return inflate;
    }

    public void onInitialized() {

    }

    @Override
    public void addJavascriptInterface(Object bridge, String name) {
        webView.addJavascriptInterface(bridge, name);
    }

    @Override
    public void onPageFinished(String url) {
        if (callback != null) {
            callback.onPageFinished(url);
        }
    }

    public final void initUrl() {
        // A null or empty URL is neither normalized nor announced through onUrlReady, but it is
        // still logged.
        if (!TextUtils.isEmpty(config.url)) {
            config.url = UrlHelper.normalize(config.url);
            onUrlReady();
        }

        Logger2.debug(TAG, "url = " + config.url);
    }

    public void onUrlReady() {

    }

    @Override
    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is reported only when the page has history and config.goBackForce is
        // set; with goBackForce false this always returns false.
        return webView.canGoBack() && config.goBackForce;
    }

    public final void setupTitleBar() {
        // onInitialized runs only when a title bar was supplied.
        if (titleBar != null) {
            titleBar.setEnabled(true);
            titleBar.setCount(17);
            // The more-menu flag applies only to the WebViewTitleBar subtype; other title bars
            // skip it.
            if (titleBar instanceof WebViewTitleBar) ((WebViewTitleBar) titleBar).setMoreMenuEnabled(config.rightButton);
            onInitialized();
        }
    }

    public void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // This runs at the end of configureWebView, so its LOAD_DEFAULT cache mode replaces the
        // LOAD_NO_CACHE set there.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCachePath(ScreenConfig.getScreenInfo().getCachePath());
        // 8 * 1024 * 1024 = 8388608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getUrl() {
        return config.url;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    public void initWebClient() {
        // The controller registers itself as the bridge's host, error URL provider and listener.
        // Page events therefore arrive at onPageFinished, onReceivedIcon and onReceivedError, and
        // error pages are looked up through getFallbackUrl.
        WebViewBridge.Builder builder = new WebViewBridge.Builder(this);
        builder.withErrorUrlProvider(this);
        builder.withListener(this);
        final boolean loadJs = shouldLoadJs();
        // When shouldLoadJs returns false, no ErrorHost JS bridge is added to the builder.
        if (loadJs) {
            Logger2.info(TAG, "load js");
            installClient(builder);
        }

        loader = builder.build();
        // loader is assigned before the bridge is wrapped into the view client, so
        // onActivityResult and the lifecycle methods can reach it.
        setWebViewClient(loader);
    }

    public boolean shouldLoadJs() {
        return true;
    }

    public void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        configureWebSettings();
        // The mixed content setting is applied only on API 21 and above, using the platform
        // constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger2.debug(TAG, "enableJS :" + settings.getJavaScriptEnabled() + ",enableDomStorage:" + settings.getDomStorageEnabled() + ",enableDatabseStorage :"
                + settings.getDatabaseEnabled());
    }

    @Override
    public void loadUrl(String url) {
        Logger2.info(TAG, "loading " + url);
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loader != null) {
            loader.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Detaches the view from its parent before cleaning it up.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            // All cleanup calls share one try block, so an exception from any of them skips the
            // remaining ones. Even then, destroy and loader.onDestroy still run.
            try {
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.stopLoading();
                webView.clearCache(false);
                webView.clearFormData();
                webView.clearAnimation();
                webView.clearDisappearingChildren();
                webView.clearView();
                webView.clearHistory();
                webView.destroyDrawingCache();
                webView.removeAllViews();
                webView.freeMemory();
            } catch (Exception ignore) {
                // ignore
            }

            webView.destroy();
        }

        if (loader != null) {
            loader.onDestroy();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        if (loader != null) {
            loader.onResume();
            // After resuming, the bridge is told that a page started at the configured URL,
            // whether or not a new load actually happened.
            loader.onPageStarted(getUrl());
        }
    }

    @Override
    public void post(Runnable runnable) {
        webView.post(runnable);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void setBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        webView.setVerticalScrollBarEnabled(enabled);
    }

    public void installClient(WebViewBridge.Builder builder) {
        // ErrorHost receives the activity, this controller and the config.
        ErrorHost errorHost = new ErrorHost(activity, this, config);
        builder.withJsBridge(errorHost);
    }

    @Override
    public void loadCurrentUrl() {
        // Loads config.url, which initUrl may already have normalized.
        loadUrl(getUrl());
    }

    @Override
    public void setLabel(String title) {
        this.title = title;
        if (titleBar != null) {
            titleBar.setLabel(title);
        }
    }

    @Override
    public void setListener(WebViewBridge.Listener listener) {
        callback = listener;
    }

    @Override
    public void setChromeListener(ChromeListener client) {
        // Each call wraps the listener in a new WebChromeDelegate, replacing the previous chrome
        // client.
        webView.setWebChromeClient(new WebChromeDelegate(client));
    }

    @Override
    public void setWebViewClient(WebViewBridge bridge) {
        webView.setWebViewClient(new WebViewCallbackClient(bridge));
    }

    @Override
    public void setDownloadListener(DownloadListenerCompat downloadListener) {
        webView.setDownloadListener(downloadListener);
    }

    @Override
    public void setLayerType(int type, Paint paint) {
        webView.setLayerType(type, paint);
    }

    @Override
    public void setUseWideViewPort(boolean wideViewport) {
        webView.getSettings().setUseWideViewPort(wideViewport);
    }

    @Override
    public String getFallbackUrl(int code) {
        // Only codes -11, -2, -1 and -8 use the no-argument getFallbackUrl; every other code gets
        // an empty string. The default no-argument version is also empty, so unless it is
        // overridden every code yields an empty string.
        if (code == -11 || code == -2 || code == -1 || code == -8) {
            return getFallbackUrl();
        }

        return "";
    }

    public String getFallbackUrl() {
        return "";
    }

    @Override
    public void onReceivedIcon(String url, Bitmap icon) {
        if (callback != null) {
            callback.onReceivedIcon(url, icon);
        }
    }

    @Override
    public void onReceivedError(int code, String description, String url) {
        if (callback != null) {
            callback.onReceivedError(code, description, url);
        }
    }

    @Override
    public android.view.View getView() {
        return webView;
    }
}
