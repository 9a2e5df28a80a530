/*
 * Wraps one GameInfo inside a limited-time discount listing, together with the listing id, a raw
 * discount value and flags marking the first and last entries.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class TimeLimitDiscountGameInfo {


    /**
     * Both position flags come from JSON keys but also have setters, so code can overwrite them
     * after parsing.
     */
    @SerializedName("isLastItem")
    public boolean isLastItem;        //最后一个游戏
    @SerializedName("isFirstItem")
    public boolean isFirstItem;
    @SerializedName("timeLimitId")
    public int timeLimitId;
    /**
     * Kept as the raw integer. Unlike TcgGameInfo, the getter here does no formatting and returns
     * 0 when the value is unset.
     */
    @SerializedName("limitDiscount")
    public int limitDiscount;
    @SerializedName("gameInfo")
    public GameInfo gameInfo;


    public boolean isLastItem() {
        return isLastItem;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public int getTimeLimitId() {
        return timeLimitId;
    }

    public int getLimitDiscount() {
        return limitDiscount;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setTimeLimitId(int timeLimitId) {
        this.timeLimitId = timeLimitId;
    }

    public void setLimitDiscount(int limitDiscount) {
        this.limitDiscount = limitDiscount;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
