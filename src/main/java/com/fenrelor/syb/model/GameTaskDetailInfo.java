/*
 * Gson binding for one mission's detail: background, description link, type, bound game,
 * completion count, status and the list of sub-accounts. Several getters rename their fields:
 * getDescUrl reads describeUrl, getStatus reads activityStatus, and getChildLists reads the list
 * filled from the key "childNameLists". setStatus is the only setter, so callers can update the
 * status locally after parsing.
 */
package com.fenrelor.syb.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameTaskDetailInfo {

    //活动id
    @Expose
    @SerializedName("missionId")
    public int missionId;

    //背景图片
    @Expose
    @SerializedName("bgUrl")
    public String bgUrl;

    //活动详细描述
    @Expose
    @SerializedName("describeUrl")
    public String describeUrl;

    //活动类型
    @Expose
    @SerializedName("missionType")
    public int missionType;

    //绑定游戏ID
    @Expose
    @SerializedName("gameId")
    public int gameId;

    //活动完成数量
    @Expose
    @SerializedName("completeNum")
    public int completeNum;

    //活动状态
    @Expose
    @SerializedName("activityStatus")
    public int activityStatus;

    //小号列表
    @Expose
    @SerializedName("childNameLists")
    public ArrayList<GameTaskChildAccountInfo> childAccountInfos;

    public GameTaskDetailInfo() {
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public ArrayList<GameTaskChildAccountInfo> getChildLists() {
        return childAccountInfos;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public String getDescUrl() {
        return describeUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public int getMissionId() {
        return missionId;
    }

    public int getStatus() {
        return activityStatus;
    }

    /**
     * Overwrites activityStatus in place; nothing else on the object is derived from it.
     */
    public void setStatus(int status) {
        this.activityStatus = status;
    }


}
