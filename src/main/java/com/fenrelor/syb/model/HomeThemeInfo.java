/*
 * Holds one GameItemInfo deserialized by Gson from the "gameiteminfo" key. The getter hands back
 * the stored reference, and the constructor and setter overwrite it without validation.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/****
 * 首页列表item内容model
 * */
public class HomeThemeInfo {
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public HomeThemeInfo(GameItemInfo gameItemInfo) {

        this.gameItemInfo = gameItemInfo;
    }
}
