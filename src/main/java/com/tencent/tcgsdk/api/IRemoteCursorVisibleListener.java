/*
 * A callback told whether the remote cursor is visible.
 */
package com.tencent.tcgsdk.api;

public interface IRemoteCursorVisibleListener {
    void onCursorVisibility(boolean visible);
}
