/*
 * Outgoing message carrying an SDP string, with type set to "user_update" by default; it does not
 * extend AckCmd.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class CdnAckResp {
    @SerializedName("sdp")
    public String sdp;

    @SerializedName("type")
    public String type = "user_update";

    public CdnAckResp() {
    }

    public CdnAckResp(String sdp) {
        this.sdp = sdp;
    }

}
