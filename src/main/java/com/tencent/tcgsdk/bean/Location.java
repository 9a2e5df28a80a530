/*
 * Integer x and y coordinates, which RemoteEvent inherits for pointer events.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("x")
    public int x;

    @SerializedName("y")
    public int y;

}
