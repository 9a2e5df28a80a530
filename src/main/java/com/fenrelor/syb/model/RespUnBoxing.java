/*
 * Holds a flatter response envelope: an int result code, a message, the payload as a string and
 * the server time. Unlike RespSdkUnBoxing, serverTime is kept here as text, not as a long.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class RespUnBoxing {
    @SerializedName("serverTime")
    public String serverTime;
    @SerializedName("result")
    public int result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public String data;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public String getServerTime() {
        return serverTime;
    }
}
