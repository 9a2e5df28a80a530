package com.tencent.tcgsdk.bean;

import unnamed.JsonFieldName;

/**
 * Either part may be null when its JSON key is missing.
 */
public class SdkConfig {

    @JsonFieldName("login_helper")
    public LoginHelperConf loginHelper;

    @JsonFieldName("user_keys")
    public UserKeyConfig mUserKeys;

    @Override
    public String toString() {
        return "SdkConfig{" +
                "loginHelper=" + loginHelper +
                ", mUserKeys=" + mUserKeys +
                '}';
    }
}
