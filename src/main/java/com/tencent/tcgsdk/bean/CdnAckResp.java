package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * type defaults to "user_update" for both constructors, so callers set only the SDP.
 */
public class CdnAckResp {
    @JsonFieldName("sdp")
    public String sdp;

    @JsonFieldName("type")
    public String type = "user_update";

    public CdnAckResp() {
    }

    public CdnAckResp(String sdp) {
        this.sdp = sdp;
    }

}
