/*
 * Reply to a seat change that carries an integer result code.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class SeatChangeResp extends AckResp{
    @SerializedName("code")
    public int code;
}
