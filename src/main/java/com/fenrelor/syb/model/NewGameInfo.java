/*
 * Gson model pairing a GameInfo with the ids from "newID" and "type"; fields only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 新游model
 */
public class NewGameInfo {
    @SerializedName("newID")
    public int newGameId;
    /**
     * 游戏的model
     */
    @SerializedName("gameInfo")
    public GameInfo gameInfo;
    @SerializedName("type")
    public int type;
}
