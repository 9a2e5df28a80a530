package com.tencent.tcgsdk.api;

/** No input was sent for the idle period. */
public interface IIDleListener {
    void onIdle();
}
