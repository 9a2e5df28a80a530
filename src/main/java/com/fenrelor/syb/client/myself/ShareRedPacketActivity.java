/*
 * Shows a sharing web page reusing the wallet layout, with both the back button and the title
 * hidden. getUrl builds the page address from the share URL and the current user's credentials.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.AccountApi;
import unnamed.ServerUrls;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.WebViewTitleBar;

public class ShareRedPacketActivity extends BaseWebViewActivity {

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);
		findViewById(R.id.back_button).setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

    @Override
    public void configTitleBar(WebViewTitleBar webViewTitleBar) {
        webViewTitleBar.setTitleHidden(true);
    }

    @Override
	public int getOthersLayoutResId() {
		return R.layout.wallet_view;
	}

	@Override
	public boolean willRemoveEventSourceOnPause() {
		return false;
	}

	/** 获取带用户信息参数的页面url */
	public static String getUrl() {
		StringBuilder sb = new StringBuilder("");
		AccountApi accountService = ServiceLocator.get(AccountApi.class);
		AuthInfo authInfo = accountService.getAuthInfo();
		try {
			// With no AuthInfo or an empty user ID the builder stays empty, so callers receive an
			// empty string.
			if (authInfo != null && !StringUtils2.isEmpty(authInfo.getUserID())) {
				sb = new StringBuilder(ServerUrls.getActivityShareUrl());
				// For user ID u1, token t and a first share today, this appends
				// ?useId=u1&accessToken=t&isFirstShared=1 to the share URL.
				sb.append("?").append("useId=").append(authInfo.getUserID())
						.append("&accessToken=").append(authInfo.getAccessToken())
						.append("&isFirstShared=").append(authInfo.isFirstSharedToday()?"1":"0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
