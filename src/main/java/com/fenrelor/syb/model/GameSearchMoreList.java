/*
 * Holds one label's search results; gameList is null when the response lacks the key, so callers
 * check before iterating.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Games of one search label (/game/getsearchlabelgame).
 */
public class GameSearchMoreList {

    @Expose
    @SerializedName("gameList")
    public List<GameInfo> gameList;

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
