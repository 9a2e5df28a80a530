/*
 * Holds a promoted GameInfo list read from the promoteGameList key. This key differs from the
 * gamePromoteList key used by GameSearchOtherList and GameNameSearchResultList.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 推广游戏列表
 */
public class GameSearchPromoteInfo {
    @SerializedName("promoteGameList")
    public List<GameInfo> gamePromoteList;

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }
}
