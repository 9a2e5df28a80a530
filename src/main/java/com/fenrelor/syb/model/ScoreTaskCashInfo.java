package com.fenrelor.syb.model;

import unnamed.FieldFlag;
import unnamed.JsonFieldName;

/**
 * Several getters below are renamed from their fields, so search by field when changing a JSON
 * key.
 */
public class ScoreTaskCashInfo {

    //详细类型
    @FieldFlag
    @JsonFieldName("detailType")
    public int detailType;
    //游戏信息
    @FieldFlag
    @JsonFieldName("gameInfo")
    public GameInfo gameInfo;
    //游戏任务类型
    @FieldFlag
    @JsonFieldName("gameMissionType")
    public int gameMissionType;

    //获取的积分
    @FieldFlag
    @JsonFieldName("amount")
    public int amount;

    //积分任务状态
    @FieldFlag
    @JsonFieldName("isReceived")
    public int isReceived;

    //签到天数
    @FieldFlag
    @JsonFieldName("loginDays")
    public int loginDays = 0;
    //任务ID
    @FieldFlag
    @JsonFieldName("missionId")
    public int missionId;
    //任务名称
    @FieldFlag
    @JsonFieldName("missionName")
    public String missionName;
    //任务类型
    @FieldFlag
    @JsonFieldName("missionType")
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
     * Reads the amount field.
     */
    public int getScoreAmount() {
        return amount;
    }

    /**
     * Reads isReceived; the name describes the value as a state.
     */
    public int getTaskState() {
        return isReceived;
    }
}
