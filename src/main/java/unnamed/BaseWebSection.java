/*
 * Wraps a WebView inflated from one of two ViewStubs in the caller's layout, sets it up, and
 * exposes it through BridgeWebView, while also acting as the bridge's error-URL provider and
 * listener. The constructor runs a fixed sequence: inflate the stub, store the arguments, call
 * onInit, normalize the URL, prime the title callback, apply WebSettings, then build the
 * WebViewBridge and install it as the web view client. Subclasses decide whether bridge objects
 * are registered and react when loading is ready. Most other calls delegate straight to the
 * WebView, and bridge events are relayed to an optional second listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenrelor.syb.R;

import org.json.JSONObject;

public abstract class BaseWebSection implements BridgeWebView, WebViewBridge.ErrorUrlProvider, WebViewBridge.Listener {
    /**
     * Null until initBridge runs at the end of the constructor; onResume, onDestroy and
     * onActivityResult check it before forwarding.
     */
    public WebViewBridge jsBridge;
    /**
     * Optional receiver set through setListener; page-finished, icon and error events are dropped
     * while it is null.
     */
    public WebViewBridge.Listener bridgeListener;
    public String logTag = this.getClass().getSimpleName();
    /**
     * Last value passed to setLabel; starts empty.
     */
    public String lastUrl = "";

    public FragmentActivity hostActivity;
    public ValueSetter callback;
    public WebView webView;
    public WebParams config;
    public JSONObject bridgeData = new JSONObject();
    public View extraView;

    /**
     * Delegates to the full constructor with no extra view.
     */
    public BaseWebSection(FragmentActivity activity, View rootView, ValueSetter titleSetter, WebParams config) {
        this(activity, rootView, titleSetter, null, config);
    }

    public BaseWebSection(FragmentActivity activity, View rootView, ValueSetter titleSetter, View extraView, WebParams config) {
        // Inflated before any field is assigned, so a layout without the chosen stub throws here
        // and nothing else is set up.
        View webView = inflateWebStub(rootView, config);
        this.hostActivity = activity;
        this.webView = (WebView) webView;
        this.callback = titleSetter;
        this.extraView = extraView;
        this.config = config;
        // onInit, onUrlChanged and onLoadReady are overridable calls made from this constructor,
        // so a subclass override runs before that subclass's own field initializers and
        // constructor body and must not rely on them.
        onInit();
        resolveUrl();
        setupLoadingState();
        enableJavaScript();
        // Runs last because configureBridgeBuilder hands hostActivity and config to ErrorHost, and
        // both are assigned above.
        initBridge();
    }

    /**
     * Chooses the stub by config.webType, where any value other than 2 uses the system stub; a
     * ViewStub can be inflated only once, so this is meant to be called once per root view.
     */
    public final View inflateWebStub(View rootView, WebParams webViewConfig) {
        // type 2 selects the X5 web view stub
        if (webViewConfig.webType == 2) {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.x5_web_stub);
            if (stub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }
            return stub.inflate();
        } else {
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.sys_web_stub);
            if (stub == null) {
                throw new RuntimeException("have you layout xml include 'section_web_view.xml' file");
            }
            return stub.inflate();
        }
    }

    public void onInit() {
        // for override
    }

    /**
     * Only a non-empty URL is normalized and reported through onUrlChanged; a null or empty
     * config.url is left unchanged and still logged.
     */
    public final void resolveUrl() {
        if (!TextUtils.isEmpty(config.url)) {
            config.url = UrlHelper.normalize(config.url);
            onUrlChanged();
        }
        Logger2.debug(logTag, "url = " + config.url);
    }

    public void onUrlChanged() {

    }

    /**
     * Does nothing without a title callback, which also means onLoadReady is skipped entirely when
     * callback is null; the more-menu flag from config.rightButton is applied only when the
     * callback is a WebViewTitleBar.
     */
    public final void setupLoadingState() {
        if (callback != null) {
            callback.setEnabled(true);
            callback.setCount(17);
            if (callback instanceof WebViewTitleBar) ((WebViewTitleBar) callback).setMoreMenuEnabled(config.rightButton);
            onLoadReady();
        }
    }

    /**
     * Reached from the constructor only when a title callback was supplied.
     */
    public abstract void onLoadReady();

    /**
     * The error-URL provider and listener are this section in every case; bridge objects are added
     * only when needsJsBridge returns true, and the built bridge becomes the web view client
     * through setWebViewClient.
     */
    public final void initBridge() {
        WebViewBridge.Builder builder = new WebViewBridge.Builder(this);
        builder.withErrorUrlProvider(this);
        builder.withListener(this);
        if (needsJsBridge()) {
            Logger2.info(logTag, "load js");
            configureBridgeBuilder(builder);
        }
        jsBridge = builder.build();
        setWebViewClient(jsBridge);
    }

    public abstract boolean needsJsBridge();

    /**
     * The base version registers an ErrorHost built from the activity, this section and config; an
     * override replaces that registration.
     */
    public void configureBridgeBuilder(WebViewBridge.Builder builder) {
        builder.withJsBridge(new ErrorHost(hostActivity, this, config));
    }

    /**
     * Pins text zoom at 100 percent, lets media play without a user gesture and, on API 21 and
     * above, uses compatibility mode for mixed content.
     */
    @SuppressLint("NewApi")
    public final void enableJavaScript() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Runs after the LOAD_NO_CACHE call above, so its setCacheMode(-1) is the mode left in
        // effect unless an override changes it.
        configureCacheSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger2.debug(logTag, "enableJS :" + settings.getJavaScriptEnabled() + ",enableDomStorage:" + settings.getDomStorageEnabled() + ",enableDatabseStorage :" + settings.getDatabaseEnabled());
    }

    public void configureCacheSettings() {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(-1);
        settings.setAppCachePath(ScreenConfig.getScreenInfo().getWebCacheDir());
        // The app cache lives in the screen-info web cache directory and is capped at 8388608
        // bytes, which is 8 × 1024 × 1024, or 8 MiB.
        settings.setAppCacheMaxSize(8388608L);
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
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object obj, String interfaceName) {
        webView.addJavascriptInterface(obj, interfaceName);
    }

    @Override
    public void loadUrl(String url) {
        Logger2.info(logTag, "loading " + url);
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        webView.onResume();
        if (jsBridge != null) {
            jsBridge.onResume();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent before cleanup; exceptions thrown by the clearing
        // calls are swallowed so destroy() and the bridge's onDestroy still run.
        View v = (View) webView;
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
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
            } catch (Exception e2) {
            }
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy();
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
    public boolean canGoBack() {
        // Back navigation is reported only when history exists and config.goBackForce is set; with
        // history present but goBackForce false, this returns false.
        return webView.canGoBack() && config.goBackForce;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public Activity getActivity() {
        return hostActivity;
    }

    @Override
    public Context getContext() {
        return hostActivity;
    }

    @Override
    public void loadCurrentUrl() {
        // Loads config.url, the value that resolveUrl normalized in the constructor.
        loadUrl(getUrl());
    }

    @Override
    public void setChromeListener(ChromeListener getJSContent) {
        webView.setWebChromeClient(new BridgeWebChromeClient(getJSContent));
    }

    @Override
    public void setWebViewClient(WebViewBridge jsBridge) {
        // Wraps the bridge in a WebViewClientAdapter; initBridge passes the freshly built bridge
        // here.
        webView.setWebViewClient(new WebViewClientAdapter(jsBridge));
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        webView.setLayerType(layerType, paint);
    }

    @Override
    public void setDownloadListener(DownloadListenerCompat listener) {
        webView.setDownloadListener(listener);
    }

    @Override
    public void setLabel(String url) {
        // Stores the label as lastUrl even when there is no callback to display it.
        lastUrl = url;
        if (callback != null) {
            callback.setLabel(url);
        }
    }

    @Override
    public void setListener(WebViewBridge.Listener listener) {
        bridgeListener = listener;
    }

    @RequiresApi(api = 19)
    @Override
    public void evaluateJavascript(String jsCode) {
        // Passes a null result callback, so whatever the script returns is discarded; this needs
        // API 19.
        webView.evaluateJavascript(jsCode, null);
    }

    @Override
    public String getUrl() {
        return config.url;
    }

    @Override
    public void setUseWideViewPort(boolean enabled) {
        webView.getSettings().setUseWideViewPort(enabled);
    }

    @Override
    public void onPageFinished(String url) {
        if (bridgeListener != null) {
            bridgeListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedIcon(String label, Bitmap bitmap) {
        if (bridgeListener != null) {
            bridgeListener.onReceivedIcon(label, bitmap);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        if (bridgeListener != null) {
            bridgeListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        webView.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getFallbackUrl(int error) {
        // Only these four error codes yield getErrorUrl(), and every other code yields an empty
        // string; with the base getErrorUrl both branches return an empty string.
        if (error == -11 || error == -2 || error == -1 || error == -8) {
            return getErrorUrl();
        } else {
            return "";
        }
    }

    /**
     * Overridable; the base version returns an empty string.
     */
    public String getErrorUrl() {
        return "";
    }


    @Override
    public android.view.View getView() {
        return webView;
    }
}
