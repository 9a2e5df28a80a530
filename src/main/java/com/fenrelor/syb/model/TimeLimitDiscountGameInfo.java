package com.fenrelor.syb.model;

import unnamed.JsonFieldName;

public class TimeLimitDiscountGameInfo {


    /**
     * The position flags come from JSON but have setters, so callers can overwrite them after
     * parsing.
     */
    @JsonFieldName("isLastItem")
    public boolean isLastItem;        //最后一个游戏
    @JsonFieldName("isFirstItem")
    public boolean isFirstItem;
    @JsonFieldName("timeLimitId")
    public int timeLimitId;
    @JsonFieldName("limitDiscount")
    public int limitDiscount;
    @JsonFieldName("gameInfo")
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

    /**
     * Returns the raw int. There is no division by 10 here, unlike TcgGameInfo.getLimitDiscount.
     */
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
