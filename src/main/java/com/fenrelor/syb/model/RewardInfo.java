package com.fenrelor.syb.model;

import unnamed.FieldFlag;
import unnamed.JsonFieldName;

/**
 * One entry of the "rewards" list in ScoreRegisterInfo. It is read-only and has no setters.
 */
public class RewardInfo {
    @FieldFlag
    @JsonFieldName("dayNum")
    public int dayNum;

    @FieldFlag
    @JsonFieldName("rewardPoints")
    public int rewardPoints;

    @FieldFlag
    @JsonFieldName("rewardStyle")
    public int rewardStyle;

    public int getDayNum() {
        return dayNum;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public int getRewardStyle() {
        return rewardStyle;
    }
}
