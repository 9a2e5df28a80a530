package com.tencent.tcgsdk.internal;

/**
 * Callbacks for heartbeat status and measured round-trip times from the data channel.
 */
public interface HeartbeatObserver {

    /**
     * 服务端rtt回调
     * @param rtt    rtt
     */
    void onRtt(long rtt);

    /**
     * 心跳回调
     * @param rtt    rtt(ms)
     */
    void onHeartbeatResponse(long rtt, String uid);

    /**
     * 心跳健康
     */
    void onHealthy();

    /**
     * 心跳警告
     */
    void onWarning();

    /**
     * 心跳丢失
     */
    void onLost();
}
