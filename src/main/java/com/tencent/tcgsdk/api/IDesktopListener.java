package com.tencent.tcgsdk.api;

/** The remote desktop's rectangle and whether its cursor shows. */
public interface IDesktopListener {
    void onDesktop(int left, int top, int width, int height, boolean cursorShowing);
}
