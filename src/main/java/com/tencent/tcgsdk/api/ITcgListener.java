package com.tencent.tcgsdk.api;

/**
 * Life cycle of a cloud-game session: local init (with the client session to hand to the
 * backend), connection to the remote game, and the first rendered frame.
 */
public interface ITcgListener {
    void onInitSuccess(String clientSession);

    void onInitFailure(int errorCode);

    void onConnectionSuccess();

    void onConnectionTimeout();

    void onConnectionFailure(int errorCode, String errorMsg);

    void onDrawFirstFrame();
}
