package com.tencent.tcgsdk.bean;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * Key rules for the player and viewer roles; each list may be null.
 */
public class UserKeyConfig {

    @JsonFieldName("player")
    public List<PlayerSetting> player;

    @JsonFieldName("viewer")
    public List<PlayerSetting> viewer;

    @Override
    public String toString() {
        return "UserKeyConfig{" +
                "player=" + player +
                ", viewer=" + viewer +
                '}';
    }
}
