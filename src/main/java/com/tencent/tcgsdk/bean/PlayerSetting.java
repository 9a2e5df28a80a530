/*
 * Per-user key rule with deny and allow strings and a string-to-string map, held in UserKeyConfig
 * lists; toString quotes deny and allow but prints the map as is.
 */
package com.tencent.tcgsdk.bean;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class PlayerSetting {

    @SerializedName("deny")
    public String deny;

    @SerializedName("allow")
    public String allow;

    @SerializedName("map")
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
