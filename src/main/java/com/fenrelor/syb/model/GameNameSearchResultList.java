/*
 * Gathers the parts of one game-name search response: GameNameSearchInfo entries that carry
 * services, two plain GameInfo lists, a theme list, and label and category lists that share the
 * GameSearchLableInfo type. Getters and setters read and write the public fields directly.
 */
package com.fenrelor.syb.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索 得到的结果封装
 */
public class GameNameSearchResultList {

    @SerializedName("gameList")
    public List<GameNameSearchInfo> gameList;

    /**
     * gameOtherList and gamePromoteList use the same keys as GameSearchOtherList, so the same JSON
     * fields fill either class.
     */
    @SerializedName("gameOtherList")
    public List<GameInfo> gameOtherList;

    @SerializedName("gamePromoteList")
    public List<GameInfo> gamePromoteList;

    /**
     * Gson calls this constructor, so every list stays null when its key is absent from the
     * response.
     */
    public GameNameSearchResultList() {
    }
    
    @SerializedName("themeList")
    public ArrayList<SpecialTopicInfo> themeList ;
    
    /**
     * Both this list and gamesortList hold GameSearchLableInfo; their accessors, getGameLabelList
     * and getSortList, do not follow the field names.
     */
    @SerializedName("gamelabelList")
    public List<GameSearchLableInfo> gamelabelList;

    @SerializedName("gamesortList")
    public List<GameSearchLableInfo> gamesortList;
    
    public List<GameSearchLableInfo> getGameLabelList(){
        return gamelabelList ;
    }
    public List<GameNameSearchInfo> getGameList() {
        return gameList;
    }

    public List<GameInfo> getGameOtherList() {
        return gameOtherList;
    }

    public List<GameInfo> getGamePromoteList() {
        return gamePromoteList;
    }

    public List<GameSearchLableInfo> getSortList(){
        return gamesortList ;
    }

    public ArrayList<SpecialTopicInfo> getThemeList() {
        return themeList;
    }

    public void setGameLabelList(List<GameSearchLableInfo> gamelabelList) {
        this.gamelabelList = gamelabelList;
    }
    
    public void setGameList(List<GameNameSearchInfo> gameList) {
        this.gameList = gameList;
    }

    public void setGameOtherList(List<GameInfo> gameOtherList) {
        this.gameOtherList = gameOtherList;
    }

    public void setGamePromoteList(List<GameInfo> gamePromoteList) {
        this.gamePromoteList = gamePromoteList;
    }

    public void setSortList(List<GameSearchLableInfo> gamesortList) {
        this.gamesortList = gamesortList;
    }

    public void setThemeList(ArrayList<SpecialTopicInfo> themeList) {
        this.themeList = themeList;
    }
}
