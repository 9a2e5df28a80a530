/*
 * Wraps one GameItemInfo from the key "gameiteminfo" together with a server time string.
 * serverTime has no annotation, so Gson binds it under its own field name.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class HomeMixInfo {
    //sever time
    public String serverTime;

    //item info
    @SerializedName("gameiteminfo")
    public GameItemInfo gameItemInfo;

    public HomeMixInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public GameItemInfo getGameItemInfo() {
        return gameItemInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Long.parseLong throws NumberFormatException on null, empty or non-numeric text. The catch
     * prints the trace and the method returns 0, so "abc" gives 0.
     */
    public long getServerTimeBylong() {
        try {
            return Long.parseLong(serverTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setGameItemInfo(GameItemInfo gameItemInfo) {
        this.gameItemInfo = gameItemInfo;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
