/*
 * A titled list of games for the home page, filled by Gson through the no-argument constructor or
 * built directly; the two-argument constructor takes the list before the title.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeGameItemInfo {

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("gameList")
    public List<GameInfo> gameInfos;

    public HomeGameItemInfo(){

    }

    public HomeGameItemInfo(List<GameInfo> gameInfos, String title) {
        this.gameInfos = gameInfos;
        this.title = title;
    }

    public List<GameInfo> getGameInfos() {
        return gameInfos;
    }

    public String getTitle() {
        return title;
    }
}
