package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Window position reply; capslock and found are raw ints and stay 0 when absent.
 */
public class WinPos extends AckCmd {
    @JsonFieldName("left")
    public int left;
    @JsonFieldName("top")
    public int top;
    @JsonFieldName("capslock")
    public int capslock;
    @JsonFieldName("found")
    public int found;
}
