package com.tencent.tcgsdk.api;

/** Whether the remote side accepts text input. */
public interface IRemoteInputStatusListener {
    void onInputAbility(boolean enabled);
}
