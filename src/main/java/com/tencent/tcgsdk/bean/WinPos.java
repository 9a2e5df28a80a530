/*
 * Window position reply that extends AckCmd, adding left and top offsets plus integer capslock and
 * found flags.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class WinPos extends AckCmd {
    @SerializedName("left")
    public int left;
    @SerializedName("top")
    public int top;
    @SerializedName("capslock")
    public int capslock;
    @SerializedName("found")
    public int found;
}
