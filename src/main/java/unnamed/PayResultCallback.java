/*
 * Routes a pay-center order result: code 0 finishes a payment made without a prepay id, code 200
 * starts a client payment with the returned prepay id, and any other code reports failure with
 * order state -1010.
 */
package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public class PayResultCallback extends ResultCallback5 {
    public final PayCenterFragment fragment;
    public final String payMethod;

    public PayResultCallback(PayCenterFragment fragment, Object owner, String payMethod) {
        super(owner);
        this.fragment = fragment;
        this.payMethod = payMethod;
    }

    @Override
    public void onResult(int code, String msg, Object... params) {
        UiUtils.dismissLoading();
        // params must hold at least one element for every code, because it is read before the code
        // is checked.
        String prepayId = (String) params[0];
        if (code == 0) {
            // With code 0, a non-empty prepay id ends handling here, after only the loading
            // indicator is dismissed.
            if (!TextUtils.isEmpty(prepayId)) {
                return;
            }
            Logger2.info("H5gManager", "order pay success,use RCoin");
            AnalyticsReporter.trackPurchase("", "", "", PayCenterFragment.getPayInfo(fragment).getGameId(), "", "",
                    true, (int) PayCenterFragment.getPayInfo(fragment).getCliPrice());
            ServiceLocator.get(AppService.class).notifyOrderState(0, "支付成功");
            fragment.dismiss();
        } else if (code == 200) {
            int payType;
            // payMethod must be non-null; only the exact text ALIPAY selects pay type 0, and every
            // other value gives 1.
            if (payMethod.equals("ALIPAY")) {
                Logger2.info("H5gManager", "order pay success,use ALIPAY");
                payType = 0;
            } else {
                Logger2.info("H5gManager", "order pay success,use WECHAT");
                payType = 1;
            }
            ServiceLocator.get(AppService.class).orderThroughClient(fragment.getDialog(), payType, prepayId, new PayThroughClientCallback(this, null));
        } else {
            if (code == 11 || code == 12) {
                PayCenterFragment.doShowAlert(fragment, msg);
            }
            Logger2.error("H5gManager", "order pay failure,code=%d, msg=%s", code, msg);
            ServiceLocator.get(AppService.class).notifyOrderState(-1010, msg);
        }
    }
}
