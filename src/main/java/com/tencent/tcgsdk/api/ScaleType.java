package com.tencent.tcgsdk.api;

/** How the remote picture is fitted into the game view. */
public enum ScaleType {
    ASPECT_FIT, ASPECT_FILL, ASPECT_CROP
}
