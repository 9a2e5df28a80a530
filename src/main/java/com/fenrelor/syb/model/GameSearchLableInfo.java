/*
 * Carries a label id and name together with a category id and name, each bound from its own JSON
 * key and exposed through plain getters and setters.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 *  游戏搜索界面的标签分类
 **/
public class GameSearchLableInfo {
    /**
     * Ids default to 0 and names to null when their keys are missing, so an entry may fill only
     * one of the two pairs.
     */
    @SerializedName("gamelabelId")
    public int gamelabelId;
    
    @SerializedName("gamelabelName")
    public String gamelabelName;

    @SerializedName("gamesortId")
    public int gamesortId;
    
    @SerializedName("gamesortName")
    public String gamesortName;

    public int getGamelabelId() {
        return gamelabelId;
    }

    public String getGamelabelName() {
        return gamelabelName;
    }

    public int getGamesortId() {
        return gamesortId;
    }

    public String getGamesortName() {
        return gamesortName;
    }

    public void setGamelabelId(int gamelabelId) {
        this.gamelabelId = gamelabelId;
    }

    public void setGamelabelName(String gamelabelName) {
        this.gamelabelName = gamelabelName;
    }

    public void setGamesortId(int gamesortId) {
        this.gamesortId = gamesortId;
    }

    public void setGamesortName(String gamesortName) {
        this.gamesortName = gamesortName;
    }
    
}
