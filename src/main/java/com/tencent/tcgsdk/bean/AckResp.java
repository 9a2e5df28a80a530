package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Base of incoming replies; only "type" is shared, so subclasses add their own fields.
 */
public class AckResp {
    @JsonFieldName("type")
    public String type;
}
