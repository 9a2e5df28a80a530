/*
 * Wraps a list of GameNameSearchInfo under the singular JSON key gameNameSearchInfo.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索 下拉列表
 */
public class GameNameSearchListInfo {
    @SerializedName("gameNameSearchInfo")
    public List<GameNameSearchInfo> gameNameSearchInfos;

    /**
     * This sole constructor stores the caller's list reference. With no no-argument constructor,
     * Gson creates instances without running it.
     */
    public GameNameSearchListInfo(List<GameNameSearchInfo> gameNameSearchInfos) {
        this.gameNameSearchInfos = gameNameSearchInfos;
    }

    public List<GameNameSearchInfo> getGameNameSearchInfos() {
        return gameNameSearchInfos;
    }

    public void setGameNameSearchInfos(List<GameNameSearchInfo> gameNameSearchInfos) {
        this.gameNameSearchInfos = gameNameSearchInfos;
    }
}
