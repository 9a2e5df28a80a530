package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Screen size and offsets in the JSON's own integer units, plus an orientation code.
 */
public class KmDesktop {
    @JsonFieldName("screen_width")
    public int width;
    @JsonFieldName("screen_height")
    public int height;
    @JsonFieldName("left")
    public int left;
    @JsonFieldName("top")
    public int top;
    @JsonFieldName("orientation")
    public int orientation;
}
