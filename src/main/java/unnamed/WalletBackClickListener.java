/*
 * Back button handler for the wallet screen: it steps back in the web view history when it can,
 * otherwise finishes the activity, and logs a return-click event.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.WalletActivity;

public class WalletBackClickListener implements View.OnClickListener {

    public final WalletActivity activity;

    public WalletBackClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.getWebView().canGoBack()) {
            activity.getWebView().goBack();
        } else {
            activity.finish();
        }
        // The event is logged after either branch, so every press is recorded.
        LogFacade.logEvent("My_Wallet_Page", "My_Wallet_Return_Click");
    }
}
