/*
 * Holds one limited-time discount entry read from JSON by Gson, plus a serverTime string that
 * callers set separately, and turns the raw fields into display values. Both time strings are
 * parsed as longs on each call, but only the server time falls back to 0 on bad input.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*************************************************
* 描述：限时折扣
*************************************************/
public class DiscountLimitInfo {

    @SerializedName("endTime")
    @Expose
    public String endTime;
    @SerializedName("gameId")
    @Expose
    public int gameId;
    @SerializedName("limitDiscount")
    @Expose
    public int limitDiscount;
    public String serverTime;
    @SerializedName("timeLimitId")
    @Expose
    public int timeLimitId;
    @SerializedName("tittle")
    @Expose
    public String tittle;
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    /**
     * Parses on every call, so a null or non-numeric endTime throws NumberFormatException instead
     * of returning a default.
     */
    public long getEndTime() {
        return Long.parseLong(endTime);
    }

    public int getGameId() {
        return gameId;
    }

    //求折扣，保留一位小数
    public String getLimitDiscount() {
        // Divides by 10.0 before formatting, so 85 prints as "8.5"; the decimal separator follows
        // the default locale.
        return  String.format("%.1f",limitDiscount/10.0) ;
    }

    public int getLimitDiscountByInt(){
        return limitDiscount;
    }

    public String getServerTime() {
        return serverTime;
    }

    public long getServerTimeBylong() {
        // A null or malformed serverTime is logged and gives 0 instead of an exception.
        try {
            return Long.parseLong(serverTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getTimeLimitId() {
        return timeLimitId;
    }

    public String getTittle() {
        return tittle;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

}
