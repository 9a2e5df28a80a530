package com.fenrelor.syb.model;

import java.util.List;

import unnamed.FieldFlag;
import unnamed.JsonFieldName;

/**
 * Sign-in page state. The reward list comes under the JSON key "rewards", not "rewardInfos".
 */
public class ScoreRegisterInfo {

    @FieldFlag
    @JsonFieldName("serialTimes")
    public int serialTimes;

    //积分总数
    @FieldFlag
    @JsonFieldName("pointTotal")
    public int pointTotal;

    //当前用户名
    @FieldFlag
    @JsonFieldName("username")
    public String username;

    @FieldFlag
    @JsonFieldName("signNum")
    public int signNum;

    @FieldFlag
    @JsonFieldName("isSign")
    public int isSign;

    /**
     * Stays null when the response has no "rewards" key.
     */
    @FieldFlag
    @JsonFieldName("rewards")
    public List<RewardInfo> rewardInfos;

    public int getIsSign() {
        return isSign;
    }

    public int getPointTotal() {
        return pointTotal;
    }

    public List<RewardInfo> getRewardInfos() {
        return rewardInfos;
    }

    public int getSerialTimes() {
        return serialTimes;
    }

    public int getSignNum() {
        return signNum;
    }

    /**
     * The accessor name is getUserName, but it reads the lower-case field username.
     */
    public String getUserName() {
        return username;
    }
}
