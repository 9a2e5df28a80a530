package com.tencent.tcgsdk.api.mobile;

/** The remote phone screen's rectangle and orientation. */
public interface IDesktopListener {
    void onDesktop(int left, int top, int width, int height, int orientation);
}
