/*
 * Holds sign-in page state: the streak, point total, user name, counts, an int sign flag and the
 * reward schedule as RewardInfo entries. Every field is read through a getter.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreRegisterInfo {

    @Expose
    @SerializedName("serialTimes")
    public int serialTimes;

    //积分总数
    @Expose
    @SerializedName("pointTotal")
    public int pointTotal;

    //当前用户名
    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("signNum")
    public int signNum;

    @Expose
    @SerializedName("isSign")
    public int isSign;

    /**
     * Filled from the "rewards" array. The getter hands back this same list, so changes made by
     * callers show here.
     */
    @Expose
    @SerializedName("rewards")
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
     * Reads the lowercase username field, even though the getter name is camel-cased.
     */
    public String getUserName() {
        return username;
    }
}
