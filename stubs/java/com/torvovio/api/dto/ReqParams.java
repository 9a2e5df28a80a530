// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the pay request the merchant hands to PayApi.
package com.torvovio.api.dto;

import java.io.Serializable;

public class ReqParams implements Serializable {
    public String orderNo;
    public String payData;
    public String payType;
    public String payChannel;

    @Override
    public String toString() {
        return "ReqParams{orderNo=" + orderNo + ", payType=" + payType + ", payChannel=" + payChannel + "}";
    }
}
