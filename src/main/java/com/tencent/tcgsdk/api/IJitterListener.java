/*
 * A callback that receives one jitter value as a long.
 */
package com.tencent.tcgsdk.api;

public interface IJitterListener {
    void onJitter(long jitter);
}
