package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * 新游model
 */
public class NewGameInfo {
    /**
     * newGameId reads the JSON key "newID". type is stored as an int without any range check.
     */
    @JsonFieldName("newID")
    public int newGameId;
    /**
     * 游戏的model
     */
    @JsonFieldName("gameInfo")
    public GameInfo gameInfo;
    @JsonFieldName("type")
    public int type;
}
