/*
 * Gson binding for a titled group of game labels with a search type. The one-argument constructor
 * delegates with an empty title, so titleName is "" rather than null when no title is given.
 * Neither constructor sets searchType, which stays 0 until it is set or parsed.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameType {
    public static final int GAME_SEARCH_CACHE_TYPE = 2;
    public static final int GAME_SEARCH_HOT_LABEL = 3; //热门搜索

    @SerializedName("gameTypeList")
    public List<GameLabel> gameTypeList;
    @SerializedName("titleName")
    public String titleName;
    @SerializedName("searchType")
    public int searchType;

    public GameType(List<GameLabel> gameTypeList) {
        this(gameTypeList, "");
    }

    public GameType(List<GameLabel> gameTypeList, String titleName) {
        this.gameTypeList = gameTypeList;
        this.titleName = titleName;
    }

    public List<GameLabel> getGameTypeList() {
        return gameTypeList;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setGameTypeList(List<GameLabel> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
