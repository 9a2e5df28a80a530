/*
 * Gson model for a prize listing. It holds the goods list along with the user's name, points and
 * an expiring balance. The points come from "userPoints" but are stored as userCredits, and
 * userCredits is the only field with a setter.
 */
package com.fenrelor.syb.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 奖品列表信息model
 */
public class PrizeListInfo {
    @SerializedName("expireIntegralBalance")
    public int expireIntegralBalance;
    @SerializedName("goodsList")
    public List<PrizeInfo> goodsList;
    /**
     * The JSON key is "userPoints" while the field and its accessors use the name userCredits.
     */
    @SerializedName("userPoints")
    public long userCredits;
    @SerializedName("userName")
    public String userName;

    public int getExpireIntegralBalance() {
        return expireIntegralBalance;
    }

    public List<PrizeInfo> getGoodsList() {
        return goodsList;
    }

    public long getUserCredits() {
        return userCredits;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Lets callers update the stored credits locally without changing the other fields.
     */
    public void setUserCredits(long userCredits) {
        this.userCredits = userCredits;
    }
}
