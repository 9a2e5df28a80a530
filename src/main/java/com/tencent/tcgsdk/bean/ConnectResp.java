package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Extends AckCmd, so "type" is also mapped; toString shows only code and label.
 */
public class ConnectResp extends AckCmd{

    @JsonFieldName("code")
    public int code;
    @JsonFieldName("label")
    public String label;

    @Override
    public String toString() {
        return "ConnectResp{" +
                "code=" + code +
                ", label=" + label +
                '}';
    }
}
