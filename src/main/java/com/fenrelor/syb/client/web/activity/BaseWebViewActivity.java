/*
 * Abstract base for screens that host a BridgeWebView. onCreate registers a refresh handler with
 * EventCenter. onActivityCreate then sets the layout, finds the progress bar and failure views,
 * inflates an optional extra layout, builds the web view from intent-derived WebParams, attaches
 * the chrome listener and loads the current URL. Lifecycle calls, back presses and activity
 * results are forwarded to the web view, and file-chooser results go to valueCallback. Subclasses
 * change behaviour by overriding the layout ids, progressBarVisible and the empty page hooks.
 */
package com.fenrelor.syb.client.web.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.Random;

import unnamed.WebRefreshListener;
import unnamed.WebViewCallback;
import unnamed.HideOverlayClickListener;
import unnamed.BaseWebChromeClient;
import unnamed.WebProgressRunnable;
import unnamed.WebPageCallback;
import unnamed.PageTracker;
import unnamed.WebViewBridge;
import unnamed.StatusBarUtil;
import unnamed.BridgeWebView;
import unnamed.ValueSetter;
import unnamed.WebViewTitleBar;
import unnamed.Logger2;
import unnamed.ValueCallback2;
import unnamed.WebParams;
import unnamed.WebViewFactory;

/**
 * [BaseWebViewActivity] 基础Web容器 使用此类需注意以下两点：
 * 1. Web容器的layout资源id是[R.layout.activity_mission_web_view],如果需要自定义布局id，可通过覆写
 * {@link BaseWebViewActivity#getLayoutResId()} 实现配置。
 * 2. 如果有其他的需要一起加载进来的layout资源文件，需要把id设置为[R.id.others_view],并且重写
 * {@link BaseWebViewActivity#getOthersLayoutResId()},将其他布局资源id返回
 */
public abstract class BaseWebViewActivity extends WebViewActivity {

    public BridgeWebView webView;

    public ProgressBar progressBar;

    public View failedTipsContainer;

    public View reloadButton;

    public boolean loadFailed;

    public Random random;

    /**
     * This handler and the runnable below are created with the instance, before onCreate runs; the
     * handler binds to the looper of the constructing thread.
     */
    public Handler handler = new Handler();

    public Runnable delayedRunnable = new WebProgressRunnable(this);

    /**
     * Built lazily from the launch intent by getWebConfig and reused afterwards.
     */
    public WebParams webConfig;

    /**
     * Fallback URI string handed to the file-chooser callback when a successful result carries no
     * data.
     */
    public String pendingFileUri;

    /**
     * Pending file-chooser callback; onActivityResult delivers a result to it and clears it after
     * a successful pick.
     */
    public ValueCallback2<Uri[]> valueCallback;

    public boolean webViewReady;

    /**
     * Created with the instance and attached to the web view in initTTWebView.
     */
    public WebViewBridge.Listener webViewListener = new WebPageCallback(this);

    /**
     * API 21 and up: LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN, so
     * content draws under a transparent status bar. API 19 and 20 set FLAG_TRANSLUCENT_STATUS
     * instead. Below 19 nothing changes.
     */
    private void translucentStatus() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * @return 获取布局资源Id
     */
    public int getLayoutResId() {
        return R.layout.activity_mission_web_view;
    }

    /**
     * @return 原始WebView的Id
     */
    public int getOriginalWebViewId() {
        return R.id.webview;
    }

    /**
     * @return 获取融合布局资源Id
     */
    public int getOthersLayoutResId() {
        // 0 means no extra layout, and initOthersView then leaves the stub uninflated.
        return 0;
    }

    @Override
    public boolean willRemoveEventSourceOnPause() {
        return false;
    }

    @Override
    public void configTitleBar(WebViewTitleBar config) {
        config.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    public void initEvent() {
        // Registered after the superclass onCreate returns, with this activity as the event
        // source.
        EventCenter.addHandlerWithSource(this, new WebRefreshListener(this));
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The content view must be set before any findViewById. The web view is created before its
        // client is configured, and the page is loaded last. A page whose web view could not be
        // created has nothing to show, and closes.
        setContentView(getLayoutResId());
        initViews();
        initOthersView();
        initTTWebView();
        if (null == webView) {
            finish();
            return;
        }
        initWebConfig();
        loadUrl();
    }

    public void initViews() {
        progressBar = (ProgressBar) this.findViewById(R.id.web_view_progressbar);
        // progressBarVisible is read only once, here; the progress bar lookup has no null check,
        // so the layout must contain it or setVisibility throws.
        progressBar.setVisibility(progressBarVisible() ? View.VISIBLE : View.GONE);

        failedTipsContainer = findViewById(com.fenrelor.ttwj.R.id.failed_tips_container);

        reloadButton = findViewById(com.fenrelor.ttwj.R.id.reload_button);
        // The reload button is optional, and layouts without it skip the listener.
        if (null != reloadButton) {
            reloadButton.setOnClickListener(new HideOverlayClickListener(this));
        }
    }

    public void initOthersView() {
        ViewStub stub = (ViewStub) this.findViewById(R.id.others_view);
        // Inflation needs both the stub and a nonzero layout id; otherwise nothing happens.
        if (null != stub) {
            int layoutId = getOthersLayoutResId();
            if (layoutId != 0) {
                stub.setLayoutResource(layoutId);
                stub.inflate();
            }
        }
    }

    /** 初始化TTWebView */
    public void initTTWebView() {
        try {
            WebParams webConfig = getWebConfig();
            ValueSetter toolbar = getToolbar();
            // An exception from createWebView leaves webView null, because the catch below
            // swallows it; onActivityCreate then sees the null and finishes.
            webView = WebViewFactory.createWebView(this, getWindow().getDecorView(), toolbar, webConfig);
            webView.setListener(webViewListener);
            webView.setDownloadListener(new WebViewCallback(this));
        } catch (Exception e) {
            // 初始化失败时忽略
        }
    }

    /** 获取webView */
    public BridgeWebView getWebView() {
        return webView;
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    /**
     * 初始化WebView相关配置,在 loadUrl() 之前调用
     */
    public void initWebConfig() {
        webView.setChromeListener(new BaseWebChromeClient(this));
    }

    /** 加载页面 */
    public void loadUrl() {
        webView.loadCurrentUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the file chooser. With a data URI, the callback gets that one URI.
        // With no data, it gets pendingFileUri if that is set, or null if not. In both cases the
        // callback is then cleared. A cancel sends an empty array for any request code and leaves
        // the callback set. Other result codes deliver nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {// 文件选择结果
                if (null == valueCallback) {
                    return;
                }
                Uri[] uris = null;
                if (data == null || data.getData() == null) {
                    if (pendingFileUri != null) {
                        uris = new Uri[]{Uri.parse(pendingFileUri)};
                    }
                }
                else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        uris = new Uri[]{Uri.parse(dataString)};
                    }
                }
                valueCallback.onReceiveValue(uris);
                valueCallback = null;
            }
        }
        else if (resultCode == RESULT_CANCELED) {
            if (valueCallback != null)
                valueCallback.onReceiveValue(new Uri[0]);
        }
        // Every result is also passed to the web view, whichever branch ran above.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()){
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only in portrait, the toolbar's parent padding is reset to zero before the superclass
        // handles the change.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (getToolbar().getView().getParent() instanceof ViewGroup) {
                ((ViewGroup) getToolbar().getView().getParent()).setPadding(0, 0, 0, 0);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // logTag comes from the superclass; page start and end tracking pair up across onResume
        // and onPause.
        PageTracker.onPageStart(this, logTag);

        // Null when the web view could not be built.
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, logTag);

        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        Logger2.log(logTag, "onDestroy");

        if (webView != null) {
            // The web view is torn down before the superclass onDestroy runs.
            webView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 加载进度
     */
    public void onProgressChanged(int progress) {
    }

    /**
     * 页面开始加载
     */
    public void onPageStarted(String url, Bitmap favicon) {
    }

    /**
     * 页面加载完成
     */
    public void onPageFinished(String url) {
    }

    /**
     * 动态注入JavaScript
     */
    public void onDynamicInjectJs() {
    }

    public void setWebViewFullScreen(boolean isFullScreen) {
        // Leaving full screen only shows the toolbar again; nothing here reverses
        // StatusBarUtil.setFullScreen.
        getToolbar().setVisible(!isFullScreen);

        if (isFullScreen) {
            StatusBarUtil.setFullScreen(this);
        }
    }

    public WebParams getWebConfig() {
        // The first call builds the params from the current intent; later calls return the same
        // object even if the intent has changed.
        if (null == webConfig) {
            webConfig = new WebParams(getIntent());
        }
        return webConfig;
    }

    public boolean progressBarVisible() {
        // Default is true; a subclass returns false to hide the progress bar, which initViews
        // reads once.
        return true;
    }
}
