/*
 * Base for incoming replies; Gson fills the type field from JSON.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class AckResp {
    @SerializedName("type")
    public String type;
}
