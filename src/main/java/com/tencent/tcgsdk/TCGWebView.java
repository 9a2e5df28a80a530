package com.tencent.tcgsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.tcgsdk.api.ITcgSdk;

/**
 * Hosts a web page that drives a cloud game: the page runs in a RenderWebView, gamepad input is
 * forwarded to the page's NativeBridge while _nativeGamepad is set, and mouse buttons go to the
 * SDK set with setTcgSdk.
 */
public class TCGWebView extends FrameLayout {
    public boolean _nativeGamepad = false;
    public final RenderWebView webView;
    private ITcgSdk tcgSdk;

    public TCGWebView(Context context) {
        super(context);
        webView = new RenderWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setRootClass(this);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNativeGamepad(boolean enabled) {
        _nativeGamepad = enabled;
    }

    public void setTcgSdk(ITcgSdk sdk) {
        tcgSdk = sdk;
    }

    public ITcgSdk getTcgSdk() {
        return tcgSdk;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Runs a "javascript:" command in the page on the UI thread. */
    public void eval(final String cmd) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(cmd);
            }
        });
    }
}
