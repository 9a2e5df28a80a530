package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Reply to an apply; only the numeric code is read here.
 */
public class ApplyResp extends AckResp{

    @JsonFieldName("code")
    public int code;

}
