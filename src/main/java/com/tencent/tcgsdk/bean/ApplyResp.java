/*
 * Reply to a seat application that carries an integer result code.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyResp extends AckResp{

    @SerializedName("code")
    public int code;

}
