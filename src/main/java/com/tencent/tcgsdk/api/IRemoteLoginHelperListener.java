package com.tencent.tcgsdk.api;

/** Result of the remote automatic login helper. */
public interface IRemoteLoginHelperListener {
    void onAutoLogin(String account, String msg, int status);
}
