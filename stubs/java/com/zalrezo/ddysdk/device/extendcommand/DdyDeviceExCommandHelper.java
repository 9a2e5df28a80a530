// Stand-in for the DDY cloud-phone SDK's extended-command channel (com.zalrezo.ddysdk not served):
// the real helper opens a message channel to the cloud phone of an order. No cloud phone can be
// reached here, so init reports the failure to the callback and sendMsg sends nothing.
package com.zalrezo.ddysdk.device.extendcommand;

import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

public class DdyDeviceExCommandHelper implements DdyDeviceExCommandContract.IPresenter {

    public DdyDeviceExCommandContract.Callback callback;

    public void init(DdyOrderInfo orderInfo, DdyDeviceExCommandContract.Callback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onFailure(this, "cloud phone not reachable");
        }
    }

    public void sendMsg(String type, String content) {
    }

    public void uninit() {
        if (callback != null) {
            callback.onClosed(this, "closed");
        }
        callback = null;
    }
}
