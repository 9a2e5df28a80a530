/*
 * Gson model wrapping one GameItemInfo from the "gameiteminfo" key. The constructor and setter
 * both assign the given reference as is, and the getter returns it unchanged.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeSortListInfo {
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeSortListInfo(GameItemInfo gameItemInfo) {

        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }


}
