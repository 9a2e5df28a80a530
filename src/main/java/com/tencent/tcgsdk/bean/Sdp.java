/*
 * Holds a single SDP string read from or written to JSON.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class Sdp {
    @SerializedName("sdp")
    public String sdp;
}
