/*
 * Handles the reply to a payment request from a JS bridge order. On code 0 it builds a PayInfo
 * from the user's extra info and the order, then shows the pay center dialog over the host
 * activity. On any other code it passes the error, dependencies and payHelper to ErrorHost. The
 * success path expects the first dependency to be a UserExtraInfo and the message to hold the
 * server time in seconds.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;
import com.fenrelor.syb.model.PayInfo;
import com.fenrelor.syb.model.UserExtraInfo;

import java.util.Locale;

public class MGPayResultCallback extends ResultCallback5 {
    public final PaymentAuthCallback host;
    public final JsBridgeMessage.JsBridgeRequest order;
    public final TaskCallback payHelper;

    public MGPayResultCallback(PaymentAuthCallback host, Object owner, JsBridgeMessage.JsBridgeRequest order, TaskCallback payHelper) {
        super(owner);
        this.host = host;
        this.order = order;
        this.payHelper = payHelper;
    }

    @Override
    public void onResult(int errorCode, String message, Object... dependencies) {
        if (errorCode == 0) {
            // The cast is unchecked: another type throws ClassCastException, and an empty array
            // throws ArrayIndexOutOfBoundsException.
            UserExtraInfo userExtraInfo = (UserExtraInfo) dependencies[0];
            MGPayCenterFragment payCenterFragment = new MGPayCenterFragment();
            PayInfo payInfo = new PayInfo();
            // The balance is divided by 100, so 1234 becomes a wallet of 12.34.
            payInfo.setWallet(userExtraInfo.getBalance() / 100.0d);
            String.format(Locale.getDefault(), "%.2f", Double.valueOf(Double.parseDouble(this.order.getCpFee())));
            // cpFee is formatted to two decimals in the US locale, parsed back, then divided
            // by 100, so "1999" gives 19.99.
            payInfo.setCliPrice(Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(Double.parseDouble(this.order.getCpFee())))) / 100.0d);
            // The message is parsed as whole seconds and scaled to milliseconds, so "42" becomes
            // 42000; non-numeric text throws NumberFormatException.
            payInfo.setServerTime(1000 * Long.parseLong(message));
            payInfo.setOrderNo(this.order.getCpOrderId());
            payInfo.setInventoryName(this.order.getSubject());
            payInfo.setGameId(this.order.getGameId());
            payInfo.setType(this.order.getType());
            Bundle args = new Bundle();
            // The child user id travels as a fragment argument under key_children_id, while the
            // rest of the order goes through setPayInfo.
            args.putString("key_children_id", this.order.getChildUserId());
            payCenterFragment.setArguments(args);
            payCenterFragment.setPayInfo(payInfo);
            // The dialog is shown on the support fragment manager of the activity reached through
            // host.host, tagged "MGPayCenterFragment".
            payCenterFragment.show(this.host.host.activity.getSupportFragmentManager(), "MGPayCenterFragment");
            return;
        }
        ErrorHost.handleError(this.host.host, errorCode, message, dependencies, this.payHelper);
    }
}
