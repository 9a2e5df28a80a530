package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Integer x/y point; RemoteEvent extends it so mouse moves carry coordinates.
 */
public class Location {

    @JsonFieldName("x")
    public int x;

    @JsonFieldName("y")
    public int y;

}
