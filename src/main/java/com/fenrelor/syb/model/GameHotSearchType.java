/*
 * Gson model for a titled list of games, read from the "gameInfoList" and "titleName" keys; the
 * getter and setter named for a type list actually read and write gameInfoList.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameHotSearchType {

    @SerializedName("gameInfoList")
    public List<GameInfo> gameInfoList;
    @SerializedName("titleName")
    public String titleName;

    /**
     * Delegates with an empty title, so titleName starts non-null when this constructor is used.
     */
    public GameHotSearchType(List<GameInfo> gameTypeList) {
        this(gameTypeList, "");
    }

    public GameHotSearchType(List<GameInfo> gameTypeList, String typeName){
        this.gameInfoList = gameTypeList;
        this.titleName = typeName;
    }

    public List<GameInfo> getGameTypeList() {
        return gameInfoList;
    }

    public void setGameTypeList(List<GameInfo> gameTypeList) {
        this.gameInfoList = gameTypeList;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String typeName) {
        this.titleName = typeName;
    }

}
