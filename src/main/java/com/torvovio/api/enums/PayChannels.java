/*
 * Payment channels; PayApi compares each code with ReqParams.payChannel to choose a route.
 */
package com.torvovio.api.enums;

/**
 * 支付渠道枚举
 */
public enum PayChannels {

    WX("WX"),

    ALI("ALI"),

    UNI("UNI");

    public String code;

    PayChannels(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
