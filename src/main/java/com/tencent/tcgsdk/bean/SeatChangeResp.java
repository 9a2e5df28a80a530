package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Reply to a seat change; only the numeric code is read here.
 */
public class SeatChangeResp extends AckResp{
    @JsonFieldName("code")
    public int code;
}
