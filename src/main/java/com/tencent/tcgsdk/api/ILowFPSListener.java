/*
 * A callback with no arguments, used as a bare signal.
 */
package com.tencent.tcgsdk.api;

public interface ILowFPSListener {
    void onLowFps();
}
