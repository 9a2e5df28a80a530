/*
 * Declares a session connection that sends string messages by action with a timeout callback,
 * accepts a response callback and a remote session description, and exposes the parsed
 * ServerSession, along with a listener interface for connection lifecycle, stats and message
 * events.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.PerfValue;
import com.tencent.tcgsdk.bean.ServerSession;

import org.twebrtc.DataChannel;
import org.twebrtc.SessionDescription;

public interface SessionConnection {
    void sendData(String action, String message, DataChannelManager.TimeoutCallback cb);

    void setDataCallback(DataChannelManager.ResponseCallback cb);

    void setRemoteDescription(SessionDescription.Type type, String description);

    ServerSession getServerSession();

    /**
     * Callbacks an implementation reports through, covering init and peer connection, heartbeat
     * and stats, disconnection, and token or ticket failures.
     */
    public interface ConnectionListener {
        void onConnectionTimeout();

        void onDisconnectedByServer();

        void onDisconnectedByStopGame();

        void onDisconnection(String reason);

        void onDupConnect();

        void onFirstFrameDraw();

        void onGetTokenFailure();

        void onGetTokenTimeout();

        void onHeartbeat(long value);

        void onInitFailure(int errorCode);

        void onInitSuccess(String message);

        void onLowFps();

        void onPeerConnected();

        void onReconnecting();

        void onRectChange(int left, int top, int right, int bottom);

        void onServerSessionParsed();

        void onSetLocalDescriptionFailure();

        void onStatsDelivered(PerfValue perfValue);

        void onStopped();

        void onTicketExpired();

        void onUserDefineMessage(String label, DataChannel.Buffer buffer);

        void onWanIpChanged(String ip);
    }
}
