package com.fenrelor.syb.model;

import unnamed.FieldFlag;
import unnamed.JsonFieldName;

/**
 * Result of a sign-in tap. isSign is sent as an int, not a boolean.
 */
public class ScoreRegisterClickInfo {

    @FieldFlag
    @JsonFieldName("signNum ")
    public int signNum;

    @FieldFlag
    @JsonFieldName("isSign")
    public int isSign;

    //连续签到天数
    @FieldFlag
    @JsonFieldName("serialTimes")
    public int serialTimes;

    @FieldFlag
    @JsonFieldName("rewardStyle")
    public int rewardStyle;

    //签到成功获得积分提示
    @FieldFlag
    @JsonFieldName("rewardMessage")
    public String rewardMessage;

    /**
     * Returns the raw int flag. Callers compare it themselves.
     */
    public int getIsSign() {
        return isSign;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }

    public int getRewardStyle() {
        return rewardStyle;
    }

    public int getSerialTimes() {
        return serialTimes;
    }

    public int getSignNum() {
        return signNum;
    }
}
