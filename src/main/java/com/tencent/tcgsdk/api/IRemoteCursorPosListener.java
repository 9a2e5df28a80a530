package com.tencent.tcgsdk.api;

/** Position of the remote cursor, answered to checkCursorPos. */
public interface IRemoteCursorPosListener {
    void onCursorPos(double x, double y);
}
