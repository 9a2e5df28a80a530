package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

public class CursorAck {

    /**
     * Lets the caller replace the default "ack" type; dataType stays "mouse".
     */
    public CursorAck(String dataKey, String type) {
        this.key = dataKey;
        this.type = type;
    }

    public CursorAck(String dataKey) {
        this.key = dataKey;
    }

    @JsonFieldName("data_key")
    public String key;
    @JsonFieldName("data_type")
    public String dataType = "mouse";
    @JsonFieldName(("type"))
    public String type = "ack";

}
