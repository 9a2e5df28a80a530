/*
 * Groups four lists of game information parsed from JSON: top-up entries, two lists of
 * strategy-type entries and service entries, each with a getter and a setter. A nested
 * AnnounceInfo holds a name and a time string.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GInformationInfo {

    /**
     * JSON keys differ from field names here, e.g. "vipInfoList" fills gameTopUpInfo and
     * "meterialNoticList" fills meterialNoticeList; Gson matches only the key strings.
     */
    @SerializedName("vipInfoList")
    public List<GameTopUpInfo> gameTopUpInfo;
    @SerializedName("meterialMsgList")
    public List<GameStrategyInfo> meterialMsgList;
    @SerializedName("meterialNoticList")
    public List<GameStrategyInfo> meterialNoticeList;
    @SerializedName("serviceList")
    public List<GameServiceInfo> serviceList;

    public List<GameTopUpInfo> getGameTopUpInfo() {
        return gameTopUpInfo;
    }

    public List<GameStrategyInfo> getMeterialMsgList() {
        return meterialMsgList;
    }

    public List<GameStrategyInfo> getMeterialNoticeList() {
        return meterialNoticeList;
    }

    public List<GameServiceInfo> getServiceList() {
        return serviceList;
    }

    public void setGameTopUpInfo(List<GameTopUpInfo> gameTopUpInfo) {
        this.gameTopUpInfo = gameTopUpInfo;
    }

    public void setMeterialMsgList(List<GameStrategyInfo> meterialMsgList) {
        this.meterialMsgList = meterialMsgList;
    }

    public void setMeterialNoticeList(List<GameStrategyInfo> meterialNoticeList) {
        this.meterialNoticeList = meterialNoticeList;
    }

    public void setServiceList(List<GameServiceInfo> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Static, so it can be created without an outer instance; it has no annotations and no
     * setters, and none of the outer class's fields refers to it.
     */
    public static class AnnounceInfo {
        public String name;

        public String time;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }


}
