package com.fenrelor.syb.model;

import unnamed.Required;
import unnamed.JsonFieldName;

/*************************************************
* 描述：限时折扣
*************************************************/
public class DiscountLimitInfo {

    @JsonFieldName("endTime")
    @Required
    public String endTime;
    @JsonFieldName("gameId")
    @Required
    public int gameId;
    @JsonFieldName("limitDiscount")
    @Required
    public int limitDiscount;
    /**
     * This field has no JSON name, so it is filled only through setServerTime.
     */
    public String serverTime;
    @JsonFieldName("timeLimitId")
    @Required
    public int timeLimitId;
    @JsonFieldName("tittle")
    @Required
    public String tittle;
    @JsonFieldName("gameInfo")
    public GameInfo gameInfo;

    /**
     * Long.parseLong throws NumberFormatException when endTime is null or not numeric. Unlike
     * getServerTimeBylong, there is no fallback.
     */
    public long getEndTime() {
        return Long.parseLong(endTime);
    }

    public int getGameId() {
        return gameId;
    }

    //求折扣，保留一位小数
    public String getLimitDiscount() {
        // The value is in tenths, so 75 gives "7.5". The default locale may use a comma as the
        // separator.
        return  String.format("%.1f",limitDiscount/10.0) ;
    }

    public int getLimitDiscountByInt(){
        return limitDiscount;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Returns 0 when serverTime is null or not a number.
     */
    public long getServerTimeBylong() {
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
