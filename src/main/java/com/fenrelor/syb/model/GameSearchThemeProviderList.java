/*
 * Wraps an ArrayList of SpecialTopicInfo read from the gamesearchthemelist key. The getter and
 * setter pass the list reference through unchanged.
 */
package com.fenrelor.syb.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏专题搜索
 */
public class GameSearchThemeProviderList {
    @SerializedName("gamesearchthemelist")
    public ArrayList<SpecialTopicInfo> gamesearchthemelist ;
    
    public GameSearchThemeProviderList() {
    
    }
    
    public ArrayList<SpecialTopicInfo> getGamesearchthemelist() {
        return gamesearchthemelist;
    }
    
    public void setGamesearchthemelist(ArrayList<SpecialTopicInfo> value) {
        this.gamesearchthemelist = value;
    }
    
}
