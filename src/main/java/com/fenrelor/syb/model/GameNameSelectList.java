/*
 * Wraps the suggestion list parsed from the gameNameInfoList key. The getter and setter pass the
 * list reference through unchanged.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索 下拉列表
 */
public class GameNameSelectList {
    @SerializedName("gameNameInfoList")
    public List<GameNameSelectInfo> gameNameInfoList;

    public GameNameSelectList() {
    }

    public List<GameNameSelectInfo> getGameNameInfoList() {
        return gameNameInfoList;
    }

    public void setGameNameInfoList(List<GameNameSelectInfo> gameNameInfoList) {
        this.gameNameInfoList = gameNameInfoList;
    }
}
