/*
 * Connection result that extends AckCmd, so Gson fills type along with code and label; toString
 * prints code and label but not type.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ConnectResp extends AckCmd{

    @SerializedName("code")
    public int code;
    @SerializedName("label")
    public String label;

    @Override
    public String toString() {
        return "ConnectResp{" +
                "code=" + code +
                ", label=" + label +
                '}';
    }
}
