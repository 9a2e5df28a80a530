package com.tencent.tcgsdk.api;

/** Every status the remote game reports. */
public interface IGameStatusListener2 {
    void onGameStatus(String gameId, String appName, String msg, int status);
}
