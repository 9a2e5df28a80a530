/*
 * Home list row holding either one game or a titled list of games, plus head and foot flags. foot
 * and isHead carry no @SerializedName, so Gson uses the field names themselves as keys.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeListInfo{

    //one game
    @SerializedName("gameinfo")
    public transient GameInfo gameItemInfo;

    @SerializedName("title")
    public String title;

    /**
     * Shares the "gameinfo" key with gameItemInfo. Because that field is transient, Gson skips it
     * and binds the key only here. Two bound fields on one key would make Gson reject the class.
     */
    @SerializedName("gameinfo")
    public List<GameInfo> gameInfos;

    public boolean foot;

    public boolean isHead = false;

    /**
     * The only constructor sets just the single game; title, gameInfos and the flags stay null or
     * false until set.
     */
    public HomeListInfo(GameInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public List<GameInfo> getGameInfos() {
        return gameInfos;
    }

    public GameInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFoot() {
        return foot;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }

    public void setGameInfos(List<GameInfo> gameInfos) {
        this.gameInfos = gameInfos;
    }

    public void setGameItemInfo(GameInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
