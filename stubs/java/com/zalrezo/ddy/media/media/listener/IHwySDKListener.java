// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): what the cloud-phone media stream reports while it plays.
package com.zalrezo.ddy.media.media.listener;

import com.zalrezo.ddysdk.order.base.bean.ExtendInfo;

public interface IHwySDKListener {
    void actionCodeCallback(int actionCode, String value);

    void upPing(String pingRtt);

    void upFps(String fps);

    void toExtendBuy(ExtendInfo extendInfo);

    void autoRotateScreen(int orientation);
}
