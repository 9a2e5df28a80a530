/*
 * Tags a GameInfo list with an int kind that can be compared with the three constants. The kind is
 * set at construction and can be changed through its setter.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 *  自定义封装
 **/
public class GameSearchOtherType {
    /**
     * The constants run from 1 to 3, so 0, which the one-argument constructor uses, matches none
     * of them.
     */
    public  static final int GAME_NAME_SEARCH_OTHER = 1;
    public  static final int GAME_NAME_SEARCH_PROMOTE = 2;
    public  static final int GAME_NAME_SEARCH = 3;

    @SerializedName("searchOtherTypeList")
    public List<GameInfo> searchOtherTypeList;

    @SerializedName("searchOtherType")
    public int searchOtherType;

    public GameSearchOtherType(List<GameInfo> gameInfoList, int searchOtherType) {
        this.searchOtherTypeList = gameInfoList;
        this.searchOtherType = searchOtherType;
    }

    /**
     * Delegates with kind 0, so getSearchOtherType returns 0 for any list built this way.
     */
    public GameSearchOtherType(List<GameInfo> gameInfoList) {
        this(gameInfoList,0);
    }

    public int getSearchOtherType() {
        return searchOtherType;
    }

    public List<GameInfo> getSearchOtherTypeList() {
        return searchOtherTypeList;
    }

    public void setSearchOtherType(int searchOtherType) {
        this.searchOtherType = searchOtherType;
    }

    public void setSearchOtherTypeList(List<GameInfo> searchOtherTypeList) {
        this.searchOtherTypeList = searchOtherTypeList;
    }
}
