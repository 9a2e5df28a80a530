/*
 * Desktop geometry from JSON: screen size, left and top offsets, and an integer orientation; width
 * and height map to the screen_ keys.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class KmDesktop {
    @SerializedName("screen_width")
    public int width;
    @SerializedName("screen_height")
    public int height;
    @SerializedName("left")
    public int left;
    @SerializedName("top")
    public int top;
    @SerializedName("orientation")
    public int orientation;
}
