// Stand-in for the DDY cloud-phone SDK's OrderModel (the client of the DDY order server, see
// OrderUrls; not served): the order server cannot be reached here, so every request answers
// uiDataError on the main thread, as the real client does when the server is unreachable.
package com.zalrezo.ddysdk.order.base.model;

import android.os.Handler;
import android.os.Looper;

import com.zalrezo.ddy.base.utils.Logger;
import com.zalrezo.ddy.net.callback.UiDataCallback;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderStatusAlterRespone;
import com.zalrezo.ddysdk.order.base.constants.OrderUrls;

import java.io.IOException;

public class OrderModel {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Every request ignores its order id, ucid and other arguments and sends nothing to the order
     * server, unlike the SDK's client; only the URL reaches the error message.
     */
    private void unreachable(final String url, final UiDataCallback callback) {
        Logger.info("sdk-order", "order server not reachable: " + url);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.uiDataError(new IOException("云手机订单服务不可用: " + url));
                }
            }
        });
    }

    public void requestOrderDetail(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.orderDetailUrl, callback);
    }

    public void requestOrderReboot(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.rebootUrl, callback);
    }

    public void requestOrderReset(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.resetUrl, callback);
    }

    public void requestOrderStart(long orderId, String ucid, String lastOrderId, UiDataCallback callback) {
        unreachable(OrderUrls.startUrl, callback);
    }

    public void requestOrderReplace(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.changeDeviceUrl, callback);
    }

    public void requestManualOrderReplace(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.manualChangeDeviceUrl, callback);
    }

    public void requestRetryDataRecovery(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.retryDataRecoveryUrl, callback);
    }

    public void requestAttemptRepair(long orderId, String ucid, UiDataCallback callback) {
        unreachable(OrderUrls.attemptRepairUrl, callback);
    }

    public void requestSteamServer(UiDataCallback callback, DdyOrderStatusAlterRespone order) {
        unreachable(OrderUrls.getBaseUrl() + "HWYOrder/SteamServer", callback);
    }
}
