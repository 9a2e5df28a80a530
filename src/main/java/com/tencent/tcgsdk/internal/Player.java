/*
 * Callback contract for a WebRTC streaming session. It covers signalling and connection outcomes,
 * first audio, video and frame milestones, SEI payloads, performance updates, the checked WAN IP
 * and the display rectangle.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;

import java.nio.ByteBuffer;

/**
 * Receives the WebRTC session's events. Through the extended interfaces it also receives
 * heartbeats and messages.
 */
public interface Player extends HeartbeatObserver, MessageHandler {
    void onIceConnected();
    void onPeerConnectionClosed();
    void onAnswerCreateFailed();
    void onFirstAudioPacketReceived();
    void onFirstFrameRendered();
    void onAnswerTimeout();
    void onAnswerSetFailed();
    void onPeerConnectionConnected();
    void onFirstVideoPacketReceived();
    void onSeiPayload(ByteBuffer buf);
    void onRemoteDescriptionFailed(String error);
    void updatePerf(PerfValue value);
    void onWanIpChecked(String wanIp);
    /**
     * isReconnect tells whether the offer was made for a reconnection.
     */
    void onLocalOfferReady(boolean isReconnect);
    void setDisplayRect(int left, int top, int width, int height);
    void onLocalOfferFailed(boolean isReconnect);
}
