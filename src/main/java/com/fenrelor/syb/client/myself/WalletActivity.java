/*
 * Hosts the wallet web page, logs the back tap and ties payment events to this screen.
 * onActivityCreate hands the activity to PaymentService and registers a PaymentEventListener under
 * payLock, and onDestroy removes that registration. needsRefresh makes the next onResume reload
 * the page once.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.AccountApi;
import unnamed.LogFacade;
import unnamed.PaymentService;
import unnamed.PaymentEventListener;
import unnamed.ServerUrls;
import unnamed.ServiceLocator;
import unnamed.WalletBackClickListener;
import unnamed.WebViewTitleBar;

public class WalletActivity extends BaseWebViewActivity {

    /**
     * Serves only as the source key for EventCenter, so the same object must be used both to add
     * the handler and to remove it.
     */
    public final Object payLock = new Object();

    public boolean needsRefresh = false;

	@Override
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);

        findViewById(R.id.back_button).setOnClickListener(new WalletBackClickListener(this));
        ServiceLocator.get(PaymentService.class).updatePaymentActivity(this);
        EventCenter.addHandlerWithSource(payLock, new PaymentEventListener(this));
	}

	@Override
	public void onClickNavBack() {
		super.onClickNavBack();
        LogFacade.logEvent("My_Wallet_Page","My_Wallet_Return_Click");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        EventCenter.removeSource(payLock);
	}

	@Override
	public void onResume() {
		super.onResume();
        // The flag is cleared after reloading, so one request causes exactly one reload.
        if (needsRefresh) {
            getWebView().reload();
            needsRefresh = false;
        }
	}

    @Override
    public void configTitleBar(WebViewTitleBar webViewTitleBar) {
        webViewTitleBar.setTitleHidden(false);
    }

    @Override
	public int getOthersLayoutResId() {
		return R.layout.wallet_view;
	}

	/** 获取带 accessToken 的钱包页url */
	public static String getUrl() {
		String url = "";
		try {
			AccountApi accountService = ServiceLocator.get(AccountApi.class);
			AuthInfo authInfo = accountService.getAuthInfo();
			// The token is appended directly after the wallet URL, with no separator added here;
			// any exception, such as a null AuthInfo, leaves the result as the empty string.
			url = ServerUrls.getWalletUrl() + authInfo.getAccessToken();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return url;
	}
}
