/*
 * Wraps a single GameItemInfo read from the lowercase key "gameiteminfo". HomeImageInfo has the
 * same shape and key, so only the type tells them apart.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeGameVideoInfo {

    //item info
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeGameVideoInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }
}
