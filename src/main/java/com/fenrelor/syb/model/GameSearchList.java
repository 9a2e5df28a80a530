/*
 * Holds the category and label choices, both as GameLabel lists, together with a GameInfo result
 * list, each bound from its own JSON key.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏标签或按游戏分类搜索
 */
public class GameSearchList {
    @SerializedName("gamesortLabelLists")//游戏的分类
    public List<GameLabel> gamesortLabelLists;

    @SerializedName("gamethemeLabelLists")//游戏的标签
    public List<GameLabel> gamethemeLabelLists;

    @SerializedName("gameSelectInfoList")//按分类和标签搜索游戏得到的结果
    public List<GameInfo> gameSelectInfoList;


    public List<GameLabel> getGamesortLabelLists(){
        return gamesortLabelLists ;
    }
    
    public List<GameLabel> getGamethemeLabelLists(){
        return gamethemeLabelLists ;
    }
    
    /**
     * Reads gameSelectInfoList; the accessor name getSelectInfoLists drops the game prefix and
     * adds a plural.
     */
    public List<GameInfo> getSelectInfoLists(){
        return gameSelectInfoList ;
    }
    
    public void setGamesortLabelLists(List<GameLabel> gamesortLabelLists){
        this.gamesortLabelLists = gamesortLabelLists ;
    }
    
    public void setGamethemeLabelLists(List<GameLabel> gamethemeLabelLists){
        this.gamethemeLabelLists = gamethemeLabelLists ;
    }
    
    public void setSelectInfoLists(List<GameInfo> gameSelectInfoList){
        this.gameSelectInfoList = gameSelectInfoList ;
    }

}
