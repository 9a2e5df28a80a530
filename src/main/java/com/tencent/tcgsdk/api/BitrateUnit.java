package com.tencent.tcgsdk.api;

/** Unit of the bitrates given to setStreamProfile. */
public enum BitrateUnit {
    KB, MB
}
