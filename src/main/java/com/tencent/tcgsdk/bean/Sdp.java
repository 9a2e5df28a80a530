package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Holds only the SDP text of a message.
 */
public class Sdp {
    @JsonFieldName("sdp")
    public String sdp;
}
