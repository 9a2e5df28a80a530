/*
 * Describes one entry of a reward schedule: day number, points and style, all ints read by Gson,
 * so a missing key reads as 0.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @Expose
    @SerializedName("dayNum")
    public int dayNum;

    @Expose
    @SerializedName("rewardPoints")
    public int rewardPoints;

    @Expose
    @SerializedName("rewardStyle")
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
