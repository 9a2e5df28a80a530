package com.tencent.tcgsdk.api;

/** Whether the remote game process started. */
public interface IGameStatusListener {
    void onGameLaunchedSuccess(String gameId, String appName, String msg);

    void onGameLaunchedFailure(String gameId, String appName, String msg);
}
