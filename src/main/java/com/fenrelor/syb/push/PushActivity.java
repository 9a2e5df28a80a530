/*
 * Handles a tapped Umeng notification. The activity shows its layout, then onMessage parses the
 * "body" extra as JSON into a UMessage and opens any non-blank "url" extra in a web view. The
 * activity finishes on both the success and the failure path.
 */
package com.fenrelor.syb.push;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import unnamed.Logger2;
import unnamed.StringUtils2;

public class PushActivity extends UmengNotifyClickActivity {
    public static String TAG = PushActivity.class.getName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            String body = intent.getStringExtra("body");
            Logger2.log(TAG, "onMessage body = " + body);
            // A body that isn't valid JSON throws here, so no navigation happens.
            UMessage msg = new UMessage(new JSONObject(body));
            String url = msg.extra.get("url");
            if (!StringUtils2.isBlank(url)) {
                // The application context is passed to the navigation helper instead of this
                // activity, which finishes right after.
                new NavigationUtil.PushNavigationUtil().toWebView(getApplicationContext(), url, true, -102);
            }
            // Reached whether or not a url was present. An exception while parsing body is logged
            // and the catch finishes instead.
            this.finish();
        } catch (Exception e) {
            Logger2.log(TAG, "onMessage failed: " + e);
            this.finish();
        }
    }
}
