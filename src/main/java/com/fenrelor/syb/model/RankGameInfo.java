/*
 * Wraps one GameItemInfo read from the all-lowercase key "gameiteminfo"; the constructor, getter
 * and setter pass the same reference through.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 排行榜游戏信息
 */
public class RankGameInfo {
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public RankGameInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
