/*
 * Unwraps a response envelope that comes in one of several shapes: a "head" object, a "state"
 * object, or flat "code" and "msg" fields, with the payload under "body" or "data". Each accessor
 * checks head first, then state, then the flat fields, and uses the first shape present.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ResultCodes;

public class RespSdkUnBoxing {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("state")
    public State state;
    @SerializedName("head")
    public State head;
    @SerializedName("data")
    public String data;
    @SerializedName("body")
    public String body;

    /**
     * body wins when both are present; the result is null only if both are null.
     */
    public String getData() {
        if (body != null) {
            return body;
        } else {
            return data;
        }
    }

    /**
     * A head result of "200" parses to 200. A non-numeric one such as "OK" is looked up in
     * ResultCodes.codeMap, or falls back to -1 if absent. With no head or state, or with a null
     * head result, the flat code is used.
     */
    public int getCode() {
        String result = getCodeInner();
        int code;

        try {
            code = result == null ? this.code : Integer.parseInt(result);
        } catch (NumberFormatException e) {
            if (ResultCodes.codeMap.containsKey(result)) {
                code = ResultCodes.codeMap.get(result).intValue();
            } else {
                code = -1;
            }
        }

        return code;
    }

    private String getCodeInner() {
        String result = null;
        if (head != null) {
            result = head.getResult();
        } else if (state != null) {
            result = String.valueOf(state.getCode());
        }
        return result;
    }

    public String getMessage() {
        String message = null;
        if (head != null) {
            message = head.getMessage();
        } else if (state != null) {
            message = state.getMessage();
        } else if (msg != null) {
            message = msg;
        }
        return message;
    }

    /**
     * Only the head shape carries a server time; every other shape yields 0.
     */
    public long getServerTime() {
        if (head != null) {
            return head.getServerTime();
        } else {
            return 0L;
        }
    }

    public class State {
        @SerializedName("result")
        public String result;
        @SerializedName("message")
        public String message;
        @SerializedName("code")
        public int code;
        @SerializedName("serverTime")
        public long serverTime;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }

        public long getServerTime() {
            return serverTime;
        }
    }
}
