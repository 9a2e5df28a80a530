/*
 * Holds the other-games and promoted-games lists shown after a name search. They are bound from
 * the same gameOtherList and gamePromoteList keys that GameNameSearchResultList uses.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索后显示的其他游戏列表
 */
public class GameSearchOtherList  {
    @SerializedName("gameOtherList")
    public List<GameInfo> gameOtherList;

    @SerializedName("gamePromoteList")
    public List<GameInfo> gamePromoteList;
    

    /**
     * Gson uses this constructor, so a list missing from the JSON stays null rather than empty.
     */
    public GameSearchOtherList() {
    }
   
    public List<GameInfo> getGameOtherList() {
        return gameOtherList;
    }

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public void setGameOtherList(List<GameInfo> gameOtherList) {
        this.gameOtherList = gameOtherList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }

}
