/*
 * Carries the result of a sign-in action: counts, a sign flag, the consecutive streak, a reward
 * style and the message to show. Gson fills every field, and callers read them through getters
 * only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreRegisterClickInfo {

    @Expose
    @SerializedName("signNum ")
    public int signNum;

    /**
     * isSign is an int flag, not a boolean, so callers compare it against numbers.
     */
    @Expose
    @SerializedName("isSign")
    public int isSign;

    //连续签到天数
    @Expose
    @SerializedName("serialTimes")
    public int serialTimes;

    @Expose
    @SerializedName("rewardStyle")
    public int rewardStyle;

    //签到成功获得积分提示
    @Expose
    @SerializedName("rewardMessage")
    public String rewardMessage;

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
