/*
 * Handles the server's answer to an in-game pay order: the loading indicator is dismissed, then
 * the code selects a completed RCoin payment, a hand-off to a client payment channel, or a failure
 * report.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class H5PayResultCallback extends ResultCallback5 {

    public final MGPayCenterFragment fragment;
    public final String payType;

    public H5PayResultCallback(MGPayCenterFragment mgPayCenterFragment, Object param, String payType) {
        super(param);
        this.fragment = mgPayCenterFragment;
        this.payType = payType;
    }

    @Override
    public void onResult(int code, String message, Object... objs) {
        UiUtils.dismissLoading();

        String signOrder = (String) objs[0];
        // Code 0 with an empty signed order means RCoin paid: a purchase is tracked with the pay
        // info's inventory id and client price, state 0 is broadcast and the dialog closes.
        if (code == 0) {
            if (TextUtils.isEmpty(signOrder)) {
                Logger2.info("H5gManager", "order pay success,use RCoin");
                AnalyticsReporter.trackPurchase("", "", "", (int) MGPayCenterFragment.getPayInfo(fragment).getInventoryId(), "", "", true, (int) MGPayCenterFragment.getPayInfo(fragment).getCliPrice());
                ServiceLocator.get(AppService.class).notifyOrderState(0, "支付成功");
                fragment.dismiss();
                return;
            }
        } else if (code == 200) {
            // Channel type 0 is used for ALIPAY and 1 for any other pay type; the signed order and
            // the fragment's dialog go to the client payment flow.
            int channelType = 0;
            if (payType.equals("ALIPAY")) {
                Logger2.info("H5gManager", "order pay success,use ALIPAY");
            } else {
                Logger2.info("H5gManager", "order pay success,use WECHAT");
                channelType = 1;
            }
            ServiceLocator.get(AppService.class).orderThroughClient(fragment.getDialog(), channelType, signOrder, new PayResultCallback3(this, null));
            return;
        } else {
            Logger2.error("H5gManager", "order pay failure,code=%d, msg=%s", code, message);
            ServiceLocator.get(AppService.class).notifyOrderState(-1010, message);
        }
    }
}
