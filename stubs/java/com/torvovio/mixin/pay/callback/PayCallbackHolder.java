// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// hands payment outcomes to the merchant's listener on the main thread.
package com.torvovio.mixin.pay.callback;

import android.os.Handler;
import android.os.Looper;

import com.torvovio.api.dto.RespParams;
import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;
import com.torvovio.api.listener.PayResultListener;

public class PayCallbackHolder {
    public static final PayCallbackHolder instance = new PayCallbackHolder();

    public PayResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void onResult(final RespParams resp) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayResult(resp);
                }
            }
        });
    }

    public void onFailure(ErrorCode code, String msg) {
        onResult(new RespParams(PayStatus.FAIL, code, msg));
    }

    public void onError() {
        onFailure(ErrorCode.E999, ErrorCode.E999.errorMsg);
    }

    public void onCancel() {
        onResult(new RespParams(PayStatus.CANCEL, null, PayStatus.CANCEL.desc));
    }
}
