package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Holds one GameItemInfo read from the JSON key "gameiteminfo". The constructor stores the given
 * item without checking for null.
 */
public class HomeRoleTradeInfo {
    @JsonFieldName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public HomeRoleTradeInfo(GameItemInfo gameItemInfo) {

        this.gameItemInfo = gameItemInfo;
    }
}
