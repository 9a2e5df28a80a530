package com.tencent.tcgsdk.api;

/** Outcome of one request sent to the remote game. */
public interface IRTCResult {
    void onSuccess();

    void onFailed(String msg);

    void onTimeout();
}
