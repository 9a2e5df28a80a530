package com.fenrelor.syb.model;

import unnamed.JsonExposed;
import unnamed.JsonFieldName;

/**
 * Result code and message, kept as sent.
 */
public class GameTaskStateInfo {

    @JsonExposed
    @JsonFieldName("code")
    public int code;

    @JsonExposed
    @JsonFieldName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
