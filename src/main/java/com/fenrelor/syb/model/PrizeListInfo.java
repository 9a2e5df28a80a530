package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonFieldName;

/**
 * 奖品列表信息model
 */
public class PrizeListInfo {
    @JsonFieldName("expireIntegralBalance")
    public int expireIntegralBalance;
    /**
     * goodsList is null when the key is absent, and the getter returns it as stored.
     */
    @JsonFieldName("goodsList")
    public List<PrizeInfo> goodsList;
    /**
     * userCredits reads the JSON key "userPoints", not "userCredits".
     */
    @JsonFieldName("userPoints")
    public long userCredits;
    @JsonFieldName("userName")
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

    public void setUserCredits(long userCredits) {
        this.userCredits = userCredits;
    }
}
