package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Session message from the server; JSON keys differ from some field names, so rename with care.
 */
public class ServerSession {

    @JsonFieldName("type")
    public String type;
    @JsonFieldName("sdp")
    public String sdp;
    @JsonFieldName("server_ip")
    public String serverIp;
    @JsonFieldName("server_version")
    public String serverVersion;
    @JsonFieldName("game_id")
    public String gameID;
    @JsonFieldName("region")
    public String region;
    @JsonFieldName("code")
    public int code;
    /**
     * Filled from "retcode", a key separate from "code"; both are ints and stay 0 when absent.
     */
    @JsonFieldName("retcode")
    public int codeOnlyForReconnection;
    @JsonFieldName("message")
    public String message;
    @JsonFieldName("request_id")
    public String requestID;
    @JsonFieldName("user_id")
    public String userID;
    /**
     * Seat from "input_seat"; defaults to 0 when the key is missing.
     */
    @JsonFieldName("input_seat")
    public int inputSeat;
    /**
     * Nested config holding the SDK settings; null when the server sends none.
     */
    @JsonFieldName("game_config")
    public GameConfig gameConfig;
    @JsonFieldName("role")
    public String role;
    @JsonFieldName("instance_type")
    public String instanceType;

    /**
     * Prints every field, including the full SDP text, so log lines can be long.
     */
    @Override
    public String toString() {
        return "ServerSession{" +
                "type='" + type + '\'' +
                ", sdp='" + sdp + '\'' +
                ", serverIp='" + serverIp + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", gameID='" + gameID + '\'' +
                ", region='" + region + '\'' +
                ", code=" + code +
                ", codeOnlyForReconnection=" + codeOnlyForReconnection +
                ", message='" + message + '\'' +
                ", requestID='" + requestID + '\'' +
                ", userID='" + userID + '\'' +
                ", inputSeat=" + inputSeat +
                ", gameConfig=" + gameConfig +
                ", role='" + role + '\'' +
                ", instanceType='" + instanceType + '\'' +
                '}';
    }
}
