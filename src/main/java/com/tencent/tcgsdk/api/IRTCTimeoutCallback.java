/*
 * Callback with a single, argument-free onTimeout hook.
 */
package com.tencent.tcgsdk.api;

public interface IRTCTimeoutCallback {
    void onTimeout();
}
