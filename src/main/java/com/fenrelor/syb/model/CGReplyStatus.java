/*
 * Enum of reply outcomes, each holding a string code: "0" for SUCCESS and "-1" for FAILURE.
 */
package com.fenrelor.syb.model;

/**
 * 畅玩回复状态
 */

public enum  CGReplyStatus {

    SUCCESS("0"),
    FAILURE("-1")

    ;

    public final String code;

    CGReplyStatus(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
