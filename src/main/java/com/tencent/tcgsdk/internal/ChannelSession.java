package com.tencent.tcgsdk.internal;

/** The sending side DataChannelManager answers through: the "ack" and "hb" data channels. */
public interface ChannelSession {
    void sendAck(String data);

    void sendHeartbeat(String data);
}
