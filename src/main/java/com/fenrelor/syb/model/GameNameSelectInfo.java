/*
 * Holds one dropdown suggestion with an id, name, status and platform, plus two boolean checks
 * derived from the status and platform.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索 下拉列表
 */
public class GameNameSelectInfo {
    @SerializedName("gameId")
    public int gameId;

    @SerializedName("gameName")
    public String gameName;

    @Expose
    @SerializedName("gameStatus")
    public int gameStatus;
    
    @SerializedName("platform")
    public String platform;

    public GameNameSelectInfo() {
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
    
    public boolean isAttentionGameType(){
        // True only when gameStatus is exactly 2; a missing key leaves the status at 0, which
        // gives false.
        return gameStatus == 2;
    }
    
    public boolean isH5Game(){
        // Uses an exact, case-sensitive match on "h5", so "H5" or a null platform gives false.
        return platform != null && platform.equals("h5");
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
