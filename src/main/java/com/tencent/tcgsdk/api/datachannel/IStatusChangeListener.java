package com.tencent.tcgsdk.api.datachannel;

/** Outcome of connecting a user data channel. */
public interface IStatusChangeListener {
    void onSuccess();

    void onFailed(String msg);

    void onTimeout();
}
