/*
 * Wraps the sdk_conf section of a game configuration; toString delegates to SdkConfig's toString.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class GameConfig{

    @SerializedName("sdk_conf")
    public SdkConfig sdkConfig;

    @Override
    public String toString() {
        return "GameConfig{" +
                "sdkConfig=" + sdkConfig +
                '}';
    }
}
