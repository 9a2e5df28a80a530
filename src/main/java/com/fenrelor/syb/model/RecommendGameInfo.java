/*
 * Pairs a GameInfo with an int promotion id and an int type, all filled by Gson.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class RecommendGameInfo {

    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    @SerializedName("promoteID")
    public int promoteId;

    @SerializedName("type")
    public int type;
}
