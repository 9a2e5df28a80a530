package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

public class GameHotSearchType {

    @JsonFieldName("gameInfoList")
    public List<GameInfo> gameInfoList;
    @JsonFieldName("titleName")
    public String titleName;

    /**
     * Uses an empty title rather than null.
     */
    public GameHotSearchType(List<GameInfo> gameTypeList) {
        this(gameTypeList, "");
    }

    public GameHotSearchType(List<GameInfo> gameTypeList, String typeName){
        this.gameInfoList = gameTypeList;
        this.titleName = typeName;
    }

    /**
     * Despite the "GameType" naming, these read and write gameInfoList, which maps to the
     * "gameInfoList" key.
     */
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
