/*
 * Holds login helper and user key settings parsed from sdk_conf; toString nests the toString
 * output of both children.
 */
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

public class SdkConfig {

    @SerializedName("login_helper")
    public LoginHelperConf loginHelper;

    @SerializedName("user_keys")
    public UserKeyConfig mUserKeys;

    @Override
    public String toString() {
        return "SdkConfig{" +
                "loginHelper=" + loginHelper +
                ", mUserKeys=" + mUserKeys +
                '}';
    }
}
