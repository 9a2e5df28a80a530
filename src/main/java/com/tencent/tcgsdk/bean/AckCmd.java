/*
 * Base outgoing command; Gson writes the "type" field, which subclasses set to name the message
 * kind.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class AckCmd {

    @SerializedName("type")
    public String type;

    public AckCmd() {
    }


    public AckCmd(String type) {
        this.type = type;
    }
}
