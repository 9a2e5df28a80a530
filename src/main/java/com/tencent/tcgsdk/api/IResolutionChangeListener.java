/*
 * A callback given the previous and the new width and height.
 */
package com.tencent.tcgsdk.api;

public interface IResolutionChangeListener {
    void onResolutionChange(int oldWidth, int oldHeight, int newWidth, int newHeight);
}
