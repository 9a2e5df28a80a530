// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the outcome of a payment.
package com.torvovio.api.dto;

import com.torvovio.api.enums.ErrorCode;
import com.torvovio.api.enums.PayStatus;

public class RespParams {
    public PayStatus payStatus;
    public ErrorCode errorCode;
    public String errorMsg;

    public RespParams(PayStatus payStatus, ErrorCode errorCode, String errorMsg) {
        this.payStatus = payStatus;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
