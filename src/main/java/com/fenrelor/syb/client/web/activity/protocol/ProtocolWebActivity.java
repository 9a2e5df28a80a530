/*
 * Minimal activity that shows the page named by the "url" intent extra in a plain WebView, or
 * finishes at once when that extra is missing or empty. Caching is turned off so each open fetches
 * the page anew, and mixed content is always allowed.
 */
package com.fenrelor.syb.client.web.activity.protocol;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenrelor.syb.R;

/**
 * 显示协议页面用的
 */
public class ProtocolWebActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_web);
        String url = this.getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            this.finish();
        } else {
            WebView webview = (WebView)findViewById(R.id.webview);
            webview.getSettings().setAppCacheEnabled(false);
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webview.loadUrl(url);
        }
    }
}
