/*
 * Payment error codes, each carrying a fixed Chinese message in errorMsg.
 */
package com.torvovio.api.enums;

/**
 * 支付错误枚举
 */
public enum ErrorCode {

    E000("网络连接超时"),

    E001("未安装支付客户端"),

    E999("其他未知错误");

    public String errorMsg;

    ErrorCode(String errorMsg) {
        this.errorMsg = errorMsg;
    }


}
