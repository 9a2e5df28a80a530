/*
 * Key settings split into player and viewer lists of PlayerSetting; toString prints both lists
 * through each element's toString.
 */
package com.tencent.tcgsdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserKeyConfig {

    @SerializedName("player")
    public List<PlayerSetting> player;

    @SerializedName("viewer")
    public List<PlayerSetting> viewer;

    @Override
    public String toString() {
        return "UserKeyConfig{" +
                "player=" + player +
                ", viewer=" + viewer +
                '}';
    }
}
