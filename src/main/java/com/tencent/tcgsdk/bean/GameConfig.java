package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Wraps the "sdk_conf" object; sdkConfig is null when that key is absent.
 */
public class GameConfig{

    @JsonFieldName("sdk_conf")
    public SdkConfig sdkConfig;

    @Override
    public String toString() {
        return "GameConfig{" +
                "sdkConfig=" + sdkConfig +
                '}';
    }
}
