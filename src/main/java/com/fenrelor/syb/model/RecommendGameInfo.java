package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

/**
 * Has no accessors. Callers read the public fields directly.
 */
public class RecommendGameInfo {

    @JsonFieldName("gameInfo")
    public GameInfo gameInfo;

    @JsonFieldName("promoteID")
    public int promoteId;

    @JsonFieldName("type")
    public int type;
}
