/*
 * A callback that receives a count while reconnecting.
 */
package com.tencent.tcgsdk.api;

public interface IReconnectListener {
    void onReconnecting(int times);
}
