/*
 * Payment result states, each with a fixed Chinese description in desc.
 */
package com.torvovio.api.enums;

/**
 * 支付结果枚举
 */
public enum PayStatus {
    SUCCESS("交易成功"),

    FAIL("交易失败"),

    CANCEL("交易取消"),

    UNKNOWN("交易未知");

    public String desc;

    PayStatus(String desc) {
        this.desc = desc;
    }


}
