/*
 * Acknowledgement for a cursor data key, serialized with data_type "mouse" and type "ack" unless
 * the caller overrides them.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class CursorAck {

    public CursorAck(String dataKey, String type) {
        this.key = dataKey;
        this.type = type;
    }

    /**
     * Keeps the default type "ack"; the two-argument constructor replaces it.
     */
    public CursorAck(String dataKey) {
        this.key = dataKey;
    }

    @SerializedName("data_key")
    public String key;
    @SerializedName("data_type")
    public String dataType = "mouse";
    @SerializedName(("type"))
    public String type = "ack";

}
