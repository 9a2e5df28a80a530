/*
 * Wraps a single GameItemInfo read from the lowercase key "gameiteminfo". It has the same key and
 * shape as HomeGameVideoInfo, and the two differ only in their type.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeImageInfo {

    //item info
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeImageInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
