/*
 * Describes one points task as Gson reads it: the task's identifiers and types, a linked GameInfo,
 * the points it gives and whether they were collected. Fields are public and also read through
 * getters, some of them under names that differ from the fields.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreTaskCashInfo {

    //详细类型
    @Expose
    @SerializedName("detailType")
    public int detailType;
    //游戏信息
    @Expose
    @SerializedName("gameInfo")
    public GameInfo gameInfo;
    //游戏任务类型
    @Expose
    @SerializedName("gameMissionType")
    public int gameMissionType;

    //获取的积分
    @Expose
    @SerializedName("amount")
    public int amount;

    //积分任务状态
    @Expose
    @SerializedName("isReceived")
    public int isReceived;

    //签到天数
    @Expose
    @SerializedName("loginDays")
    public int loginDays = 0;
    //任务ID
    @Expose
    @SerializedName("missionId")
    public int missionId;
    //任务名称
    @Expose
    @SerializedName("missionName")
    public String missionName;
    //任务类型
    @Expose
    @SerializedName("missionType")
    public int missionType;

    public int getDetailType() {
        return detailType;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public int getGameMissionType() {
        return gameMissionType;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public int getMissionId() {
        return missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public int getMissionType() {
        return missionType;
    }

    /**
     * Returns the "amount" field under a different name.
     */
    public int getScoreAmount() {
        return amount;
    }

    /**
     * Returns isReceived, the raw int read from the "isReceived" key.
     */
    public int getTaskState() {
        return isReceived;
    }
}
