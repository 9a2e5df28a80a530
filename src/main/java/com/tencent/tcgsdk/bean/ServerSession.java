/*
 * Session reply from the server, holding the SDP, server address and version, game and region,
 * status codes and message, request and user ids, input seat, role, instance type and the nested
 * game configuration. Gson fills each field from the JSON key in its annotation; numbers default
 * to 0 and objects to null when the key is absent.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ServerSession {

    @SerializedName("type")
    public String type;
    @SerializedName("sdp")
    public String sdp;
    @SerializedName("server_ip")
    public String serverIp;
    @SerializedName("server_version")
    public String serverVersion;
    @SerializedName("game_id")
    public String gameID;
    @SerializedName("region")
    public String region;
    @SerializedName("code")
    public int code;
    /**
     * Read from the "retcode" key and kept apart from code.
     */
    @SerializedName("retcode")
    public int codeOnlyForReconnection;
    @SerializedName("message")
    public String message;
    @SerializedName("request_id")
    public String requestID;
    @SerializedName("user_id")
    public String userID;
    /**
     * Reads as 0 when input_seat is missing, the same as an explicit seat 0.
     */
    @SerializedName("input_seat")
    public int inputSeat;
    @SerializedName("game_config")
    public GameConfig gameConfig;
    @SerializedName("role")
    public String role;
    @SerializedName("instance_type")
    public String instanceType;

    /**
     * Prints every field, with gameConfig printed through its own toString and null strings shown
     * as 'null'.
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
