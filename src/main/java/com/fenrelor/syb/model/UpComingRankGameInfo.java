/*
 * Describes one entry in an upcoming-games ranking. It holds a nested GameInfo, a type code, a
 * like count and the user's booking flag. The booking flag is stored as an int for JSON but
 * exposed as a boolean.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 想玩游戏排行信息
 */
public class UpComingRankGameInfo {

    @Expose
    @SerializedName("rankId")
    public int rankId;

    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    @Expose
    @SerializedName("type")
    public int type;

    @Expose
    @SerializedName("totalLike")
    public int totalLike;

    @Expose
    @SerializedName("userBookingStatus")
    public int userBookingStatus; // 0:未预约  1:已预约

    public int getRankId() {
        return rankId;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * True only when the stored value is exactly 1. A JSON value of 0, 2 or -1 all read as false.
     */
    public boolean getUserBookingStatus() {
        return userBookingStatus ==1? true: false;
    }

    public int getType() {
        return type;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    /**
     * Writes back 1 or 0, so a boolean set here survives a read through getUserBookingStatus. An
     * original value such as 2 is lost, however.
     */
    public void setUserBookingStatus(boolean status) {
        userBookingStatus = status ? 1 : 0;
    }
}
