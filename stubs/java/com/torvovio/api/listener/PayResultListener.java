// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// where the outcome of a payment goes.
package com.torvovio.api.listener;

import com.torvovio.api.dto.RespParams;

public interface PayResultListener {
    void onPayResult(RespParams respParams);
}
