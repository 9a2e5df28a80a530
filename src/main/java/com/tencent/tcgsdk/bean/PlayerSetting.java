package com.tencent.tcgsdk.bean;

import java.util.HashMap;

import unnamed.JsonFieldName;

/**
 * Per-role key rules: deny and allow strings plus a string-to-string key map.
 */
public class PlayerSetting {

    @JsonFieldName("deny")
    public String deny;

    @JsonFieldName("allow")
    public String allow;

    @JsonFieldName("map")
    public HashMap<String, String> map;

    @Override
    public String toString() {
        return "PlayerSetting{" +
                "deny='" + deny + '\'' +
                ", allow='" + allow + '\'' +
                ", map=" + map +
                '}';
    }
}
