// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the page that would run the provider's H5 payment. The payment provider cannot be reached here,
// so the payment is reported as failed (unpaid) and the page closes at once.
package com.torvovio.core.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torvovio.api.enums.ErrorCode;
import com.torvovio.mixin.pay.callback.PayCallbackHolder;
import com.torvovio.utils.log.Logger2;

public class AlipayH5Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info("支付请求：%s", getIntent().getSerializableExtra("payParams"));
        PayCallbackHolder.instance.onFailure(ErrorCode.E000, ErrorCode.E000.errorMsg);
        finish();
    }
}
