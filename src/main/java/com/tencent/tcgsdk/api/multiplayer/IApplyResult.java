package com.tencent.tcgsdk.api.multiplayer;

/** Status code answered by the remote side (0 = success). */
public interface IApplyResult {
    void status(int code);
}
