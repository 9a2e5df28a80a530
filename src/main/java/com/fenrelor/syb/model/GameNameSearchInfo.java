/*
 * Pairs one GameInfo with its list of GameServiceInfo entries, as bound from the gameInfo and
 * serviceList JSON keys.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 按游戏名称搜索得到的结果封装
 */
public class GameNameSearchInfo {
    @SerializedName("gameInfo")
    public GameInfo gameInfo;

    /**
     * The JSON key serviceList differs from the field and accessor name serviceInfoList.
     */
    @SerializedName("serviceList")
    public List<GameServiceInfo> serviceInfoList;

    public GameNameSearchInfo() {
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public List<GameServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setServiceInfoList(List<GameServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }
}
