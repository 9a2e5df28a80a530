package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * serverTime is a String here, unlike the long in RespSdkUnBoxing.State.
 */
public class RespUnBoxing {
    @JsonFieldName("serverTime")
    public String serverTime;
    @JsonFieldName("result")
    public int result;
    @JsonFieldName("msg")
    public String msg;
    @JsonFieldName("data")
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
